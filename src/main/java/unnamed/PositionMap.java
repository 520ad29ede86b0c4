/*
 * Gives each connected port a position pair. Primary ports get first value 1 and second value
 * index+1, channel ports get 3 and index+1, and extra ports get 5 and a second value counting down
 * from 4. createSecondary derives a neighbouring pair by moving the first value up one for enabled
 * nodes, or down one otherwise.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PositionMap implements LookupSource {
private Map positions;

    private PositionMap() {
    }

    /**
     * Uses Integer.valueOf only within -128 to 127, where it returns cached instances, and a new
     * Integer outside that range.
     */
    public static Integer boxInt(int i) {
	if (i >= -128 && i <= 127) {
	    return Integer.valueOf(i);
	}
	return new Integer(i);
    }

    public PositionMap(PortSet portMap, int portCount, 
	    int channelCount, int timeCount) {
	this.positions = new HashMap();
	PortSlot[] primaryPorts = portMap.getConnectedPrimaryPorts();
	for (int i = 0; primaryPorts.length > i; i += 1) {
	    this.positions.put(
		primaryPorts[i], 
		new IntPair(1, i + 1)
	    );
	}
	primaryPorts = portMap.getConnectedChannelPorts();
	for (int i = 0; i < primaryPorts.length; i += 1) {
	    this.positions.put(
		primaryPorts[i], 
		new IntPair(3, i + 1)
	    );
	}
	// The third extra port, for example, gets (5, 2). A port present in several arrays keeps the
	// position from the last loop that saw it, because put replaces the earlier value.
	primaryPorts = portMap.getExtraPorts();
	for (int i = 0; i < primaryPorts.length; i += 1) {
	    this.positions.put(
		primaryPorts[i], 
		new IntPair(5, 4 - i)
	    );
	}
    }

    public IntPair createPrimary(ArgumentSource node) {
	return (IntPair)this.positions.get(
	    node
	);
    }

    /**
     * A primary port at (1, 2), for example, gives (2, 2) when enabled and (0, 2) when not. The
     * node must already be in the map, since pos is dereferenced without a check.
     */
    public IntPair createSecondary(ArgumentSource node) {
	IntPair pos = createPrimary(node);
	if (node.isEnabled()) {
	    return new IntPair(
		pos.first + 1, 
		pos.second
	    );
	}
	return new IntPair(
	    pos.first - 1, 
	    pos.second
	);
    }
}
