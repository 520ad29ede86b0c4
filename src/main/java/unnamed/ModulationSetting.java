package unnamed;

/**
 * A bus's modulation setting: the capacity and modulation pair (licence path) it runs.
 */
public interface ModulationSetting {
    PathLicense getLicense();
}
