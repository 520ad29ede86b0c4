package wmt.common.framework;

/**
 * Told the description of a model (such as the unit protection's) whenever it changes.
 */
public interface ChangeListener
{
    void setDescription(String description);
}
