/*
 * Reads each operand in a map of keyed accessors and returns a new map of the same keys to their
 * current values. getOperands casts the values to OutputTarget and operate casts them to Accessor,
 * so each value must be both.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ValueMapOperation implements Operation {
private final Map operandMap;

    public ValueMapOperation(Map map) {
	this.operandMap = map;
    }

    public final OutputTarget[] getOperands() {
	return (OutputTarget[])this.operandMap.values().toArray(
	    new OutputTarget[0]
	);
    }

    /**
     * This operation cannot be inverted; every call throws.
     */
    public final void inverse(Object obj) {
	throw new UnsupportedOperationException();
    }

    public final Object operate() {
	ValueMapOperation y = this;
	Map map = new HashMap();
	for (Iterator it = y.operandMap.keySet().iterator(); it.hasNext();) {
	    Object key = it.next();
	    map.put(
		key, 
		((Accessor)y.operandMap.get(
		    key
		)).getValue()
	    );
	}
	return map;
    }
}
