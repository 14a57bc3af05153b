package androidx.databinding;

/**
 * The root mapper DataBindingUtil creates: it chains the app's mapper, which in turn brings the
 * mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivevex.app.DataBinderMapperImpl());
  }
}
