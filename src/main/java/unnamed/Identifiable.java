/*
 * Contract for items that can be refreshed and report a name, description, location context, ID,
 * type and protection flag.
 */
package unnamed;

public interface Identifiable
{
    public abstract void refresh();

    public abstract String getName();

    public abstract String getDescription();

    public abstract wmt.common.framework.ComponentContext getLocation();

    public abstract String getId();

    public abstract boolean isProtected();

    public abstract String getType();
}
