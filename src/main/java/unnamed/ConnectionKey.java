/*
 * Pairs an id with a power mode as a value key, and can derive a copy that drops the standard and
 * mode, or one whose mode is settled by the standard.
 */
package unnamed;

import wmt.common.framework.ProtocolStandard;

/**
 * Key of an id and a mode; equality and hash ignore the standard, which only
 * chooses the mode in resolveMode.
 */

public final class ConnectionKey {
    private final ModulationType id;
    private final ModulationPower mode;
    private final ProtocolStandard type;

    public ConnectionKey(ModulationType id, ProtocolStandard type, ModulationPower mode) {
        this.type = type;
        // Checked only with assertions on; otherwise a null id or mode shows up later in hashCode
        // or equals.
        assert id != null && mode != null;
        this.id = id;
        this.mode = mode;
    }

    private ConnectionKey(ModulationType id) {
        this(id, ProtocolStandard.unknown, ModulationPower.UNDEFINED);
    }

    public final int hashCode() {
        // Hashes the text "idHash modeHash", built from the same two fields equals compares, so
        // equal keys hash alike.
        return (new StringBuffer()).
	        append(id.hashCode()).
	        append(" ").
            append(mode.hashCode()).
            toString().hashCode();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey other = (ConnectionKey) obj;
        if (!id.equals(other.id) || !mode.equals(other.mode)) {
            return false;
        } else {
            return true;
        }
    }

    public final ConnectionKey copyId() {
        // The copy carries the unknown standard and the UNDEFINED mode.
        return new ConnectionKey(id);
    }

    public final ConnectionKey resolveMode() {
        // Only the etsi standard gives ETSI; every other standard, unknown included, gives
        // NON_ETSI, so copyId().resolveMode() always yields NON_ETSI.
        if (type == ProtocolStandard.etsi) {
            return new ConnectionKey(id, type, ModulationPower.ETSI);
        }
        return new ConnectionKey(id, type, ModulationPower.NON_ETSI);
    }

    public final String toString() {
        return (new StringBuffer()).append("(").append(id).append("/").append(mode).append(")").toString();
    }
}
