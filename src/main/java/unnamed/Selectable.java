package unnamed;

/**
 * Something with a selected flag that can be set.
 */
public interface Selectable
{
    boolean isSelected();

    void setSelected(boolean selected);
}
