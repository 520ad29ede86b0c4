package unnamed;

/**
 * How a modulation is shown in the capacity table: its name, and its coding gain (none: a
 * ModulationType carries no coding gain, so the table shows no coding gain column).
 */
final class ModulationInfo
{
    private final ModulationType modulation;

    private ModulationInfo(ModulationType modulation)
    {
        this.modulation = modulation;
    }

    static ModulationInfo of(ModulationType modulation)
    {
        return new ModulationInfo(modulation);
    }

    String getName()
    {
        return modulation.getName();
    }

    String getCodingGain()
    {
        return "";
    }
}
