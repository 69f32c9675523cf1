/*
 * Routes every layout-to-binding lookup through the merged mapper. Its constructor registers the
 * single app mapper before any lookup can run.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It adds the app's mapper, which brings in the
 * library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.teltavo.mesh.switlight.DataBinderMapperImpl());
  }
}
