/*
 * Unordered pair of physical locations used as a value key: both endpoints go into a HashSet, so
 * equality and hash ignore their order.
 */
package wmt.common.framework;

import java.util.HashSet;
import java.util.Set;

final class EndpointPair {

    private final Set endpoints = new HashSet();

    /**
     * When both endpoints are equal the set holds a single element, so this pair equals any other
     * pair built from that same location twice.
     */
    public EndpointPair(PhysicalLocation aEndpointA, PhysicalLocation aEndpointB) {
        this.endpoints.add(aEndpointA);
        this.endpoints.add(aEndpointB);
    }

    public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof EndpointPair)) { return false; }

        final EndpointPair endpointPair = (EndpointPair) o;

        if (endpoints != null ? !endpoints.equals(endpointPair.endpoints) : endpointPair.endpoints != null) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return (endpoints != null ? endpoints.hashCode() : 0);
    }
}
