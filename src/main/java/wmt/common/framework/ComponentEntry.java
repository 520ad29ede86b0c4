package wmt.common.framework;

/**
 * An entry of a component's event registry: the event OID and its index.
 */
public interface ComponentEntry {

    EventOID getOid();

    int getIndex();
}
