/*
 * Immutable value pairing a modem capacity with a modulation type. It has value equality, and both
 * parts must be non-null.
 */
package unnamed;

public final class PathLicense {
    public static final PathLicense DEFAULT = new PathLicense(ModemCapacity.UNKNOWN, ModulationType.DEFAULT);

    private final ModemCapacity first;
    private final ModulationType second;

    public PathLicense(final ModemCapacity eBandwidth, final ModulationType eModulationType) {
        // Rejecting null here lets equals, hashCode and toString dereference both fields without
        // checks.
        if (eBandwidth == null || eModulationType == null) {
            throw new NullPointerException();
        }
        this.first = eBandwidth;
        this.second = eModulationType;
    }

    public final ModemCapacity getFirst() {
        return first;
    }

    /**
     * Renders as "PathLicense[<capacity name>; <modulation name>]".
     */
    public final String toString() {
        return "PathLicense[" + first.getName() + "; " + second.getName()+ "]";
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof cannot admit a subclass with different equality.
        if (!(obj instanceof PathLicense)) {
            return false;
        }
        final PathLicense other = (PathLicense) obj;
        if (!first.equals(other.first)) {
            return false;
        }
        if (!second.equals(other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 29;
        int result = 0;
        // The mix is order-sensitive: the result is 29 times the capacity hash plus the modulation
        // hash.
        result = PRIME * result + this.first.hashCode();
        result = PRIME * result + this.second.hashCode();
        return result;
    }
}
