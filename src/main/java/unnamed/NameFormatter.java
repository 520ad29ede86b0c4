package unnamed;

/**
 * The full and short names of an indexed item, as configured or as actually detected.
 */
public interface NameFormatter
{
    String getFullName(int index, boolean isActual);

    String getShortName(int index, boolean isActual);
}
