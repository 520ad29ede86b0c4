/*
 * Holds a port's maximum capacity and maximum modulation, read from the port's primaryInput and
 * tertiaryInput at construction. equals and hashCode both delegate to ReflectionUtil, which is
 * given this object as a whole.
 */
package unnamed;

final class ModulationCapacity
    implements Marker
{

    public ModulationCapacity(Instance port)
    {
        _maxCapacity = (ModemCapacity)port.get(CacheSizeMonitor.primaryInput);
        _maxModulation = (ModulationType)port.get(CacheSizeMonitor.tertiaryInput);
    }

    public final boolean equals(Object other)
    {
        return ReflectionUtil.equalsByFields(this, other);
    }

    public final int hashCode()
    {
        return ReflectionUtil.hashCodeOf(this);
    }

    final ModemCapacity _maxCapacity;
    private final ModulationType _maxModulation;
}
