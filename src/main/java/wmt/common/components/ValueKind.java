package wmt.common.components;

/** The kind of value a port entry of a VLAN port set takes. */
public enum ValueKind {
    SINGLE_VALUE, VLAN_RANGE
}
