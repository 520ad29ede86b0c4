package unnamed;

/**
 * Told the rows each band of a performance panel holds (begin with the band's name, then put
 * each row's path and value); gives the filter of the rows shown. Tells its listeners when the
 * filter changes.
 */
public interface PerformanceDataSink extends ChangeNotifier {
    void begin(String name);

    void put(String path, Object value);

    PreferenceStore getFilter();
}
