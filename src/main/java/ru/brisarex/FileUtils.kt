/*
 * Whole-file text reads and writes in UTF-8; writing replaces earlier content, and failures throw
 * IOException.
 */
package ru.brisarex

import java.io.File
import java.io.IOException

object FileUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun writeToFile(path: String, text: String) = File(path).writeText(text)

    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(path: String): String = File(path).readText()
}
