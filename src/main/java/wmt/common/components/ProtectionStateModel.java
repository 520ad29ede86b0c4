package wmt.common.components;

/**
 * The protection group a protection diagram draws, with the Rx/Tx online and source locks and
 * modes of its pair.
 */
public interface ProtectionStateModel extends ProtectionLocks {
    wmt.common.framework.NsmMarker getProtectionGroup();
}
