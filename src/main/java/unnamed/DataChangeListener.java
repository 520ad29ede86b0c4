package unnamed;

/**
 * Told of a change of data by a DataEvent, which carries only its source.
 */
public interface DataChangeListener {
	void onChange(DataEvent event);
}
