package androidx.databinding;

/**
 * The app's data-binding mapper that DataBindingUtil loads by this name (normally written by the
 * data-binding annotation processor): it merges the mapper of each module with binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.mylibrary.DataBinderMapperImpl());
    }
}
