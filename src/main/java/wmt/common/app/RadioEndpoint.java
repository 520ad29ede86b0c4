/*
 * Describes a radio by its address, an optional name and a description, and can cache the
 * InetAddress that the address resolves to. Equality and hash code use only the address, so two
 * endpoints with the same address and different names are equal.
 */
package wmt.common.app;

import java.net.InetAddress;

import unnamed.Preconditions;

public final class RadioEndpoint {
    private final String address;
    private String name;
    private String description;
    private InetAddress resolvedAddress;

    public RadioEndpoint(String address, String name, String description) {
        Preconditions.checkNoNulls(address);
        this.address = address;
        this.name = name;
        this.description = description;
    }

    public final void resolve(AddressResolver r) {
        // Goes through the shared AddressResolver cache, so repeated calls for one address do a
        // single lookup; the result is null if that lookup failed.
        resolvedAddress = r.resolve(address);
    }

    public final String getAddress() {
        return address;
    }

    public final String getName() {
        // A missing name reads as empty text.
        return name == null ? "" : name;
    }

    public final InetAddress getResolvedAddress() {
        return resolvedAddress;
    }

    public final String toString() {
        return address + " " + name;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || (getClass() != o.getClass())) {
            return false;
        }

        RadioEndpoint other = (RadioEndpoint) o;

        if (address != null ? (!address.equals(other.address)) : (other.address != null)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return address != null ? address.hashCode() : 0;
    }

    /**
     * Copies the name and description but keeps this endpoint's address and resolved address; a
     * null name or description in the source becomes empty text.
     */
    public final void copyFrom(RadioEndpoint r) {
        name = r.getName();
        description = r.description == null ? "" : r.description;
    }

    /**
     * True for any non-null name, even an empty one, so after copyFrom it is always true.
     */
    public final boolean hasName() {
        if (name != null) {
            return true;
        } else {
            return false;
        }
    }
    public final String getDisplayName() {
        // Maintenance port addresses get a fixed label instead of the address text.
        if (AddressUtils.isMaintenancePort(address)) {
            return "(Maintenance Port)";
        } else {
            return address.toString();
        }   
    }
}
