package unnamed;

/**
 * A license of the terminal: its name and description.
 */
public interface LicenseInfo {
    String getName();

    String getDescription();
}
