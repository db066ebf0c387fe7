package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name. It delegates to the app's mapper, which in turn
 * lists the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bridavo.socialpillars.DataBinderMapperImpl());
  }
}
