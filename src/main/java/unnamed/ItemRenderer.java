package unnamed;

/**
 * What draws an expandable item (ExpandableItem's renderer); nothing calls a member of it.
 */
public interface ItemRenderer
{
}
