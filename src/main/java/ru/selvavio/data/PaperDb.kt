package ru.selvavio.data

import io.paperdb.Paper
import ru.selvavio.api.model.City

/**
 * Обёртка для библиотеки PaperDb.
 *
 */
object PaperDb {

  /**
   * The last chosen city is stored under the "city" key; assigning null deletes the stored entry.
   */
  var lastCity: City?
    set(value) = write("city", value)
    get() = read("city", null)

  /** Сохраняет значение по ключу; null удаляет запись */
  private fun <T> write(key: String, value: T?) {
    if (value == null)
      Paper.book().delete(key)
    else
      Paper.book().write(key, value)
  }

  private fun <T> read(key: String, defVal: T?): T? = Paper.book().read(key, defVal)
}
