package binding;

/**
 * Binding variable ids of the voice assistant layouts; the same numbers as the voice assistant
 * DataBinderMapperImpl's brIdMap.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
