package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates. The menu module's mapper goes first, so the
 * layouts that both modules list get the menu module's bindings, which its adapters inflate.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.quaretia.DataBinderMapperImpl());
    addMapper(new ru.selvavio.DataBinderMapperImpl());
  }
}
