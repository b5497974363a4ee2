/*
 * Merged data-binding mapper that registers one mapper, the one from the hprt.com.evteren package.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hprt.com.evteren.DataBinderMapperImpl());
  }
}
