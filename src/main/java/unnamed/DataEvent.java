/*
 * Event object carrying only its source, with no further data.
 */
package unnamed;

import java.util.EventObject;

public final class DataEvent extends EventObject {

	public DataEvent(Object source) {
		super(source);
	}

}
