package androidx.databinding;

/**
 * The app's mapper, which the data-binding compiler would generate: DataBindingUtil asks it for
 * every binding. The menu module's mapper also brings in brisarex's and the base adapters'; the
 * app's own ru.selvavio.DataBinderMapperImpl is added after it once ru.selvavio compiles.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.quaretia.DataBinderMapperImpl());
  }
}
