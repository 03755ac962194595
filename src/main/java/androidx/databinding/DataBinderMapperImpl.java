package androidx.databinding;

/**
 * The app's mapper, which the data-binding compiler would generate: DataBindingUtil asks it for
 * every binding. The menu module's mapper also brings in brisarex's and the base adapters'; the
 * app's own ru.selvavio.DataBinderMapperImpl comes after it, so the layouts that both list get the
 * menu module's bindings, which its adapters inflate.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Keep this mapper first: swapped, the layouts both list would bind with the app's own classes
   * instead.
   */
  DataBinderMapperImpl() {
    addMapper(new ru.quaretia.DataBinderMapperImpl());
    addMapper(new ru.selvavio.DataBinderMapperImpl());
  }
}
