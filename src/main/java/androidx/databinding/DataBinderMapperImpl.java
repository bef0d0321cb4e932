package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by this exact name; the data-binding
 * compiler generates it in the application module. Hand-written here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new sylerio.isi.com.sylerio.DataBinderMapperImpl());
  }
}
