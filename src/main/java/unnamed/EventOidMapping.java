package unnamed;

import java.util.List;

import wmt.common.framework.EventOID;
import wmt.common.framework.TributaryStatus;

/**
 * The event OIDs behind each tributary status: the status groups, the statuses reported on their
 * own, and the OID of a status on a given tributary.
 */
public interface EventOidMapping
{
    /** Pairs of a status and the list of statuses given with it. */
    List createDescriptors();

    /** The statuses that are reported on their own. */
    TributaryStatus[] getSupportedKinds();

    /** The OID of the status on the zero-based tributary index, or null if it has none. */
    EventOID buildOid(TributaryStatus kind, int index);

    // Other names the callers use for the members above.
    default List getGroups() { return createDescriptors(); }

    default TributaryStatus[] getStatuses() { return getSupportedKinds(); }

    default EventOID getEventOid(TributaryStatus kind, int index) { return buildOid(kind, index); }
}
