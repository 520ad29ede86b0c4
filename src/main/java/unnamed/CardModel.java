package unnamed;

/**
 * A card as the slot choices see it: its properties by key (such as the errors that keep it out
 * of a slot, PropertyKeys.VALID_SLOT).
 */
interface CardModel
{
    Object getProperty(ColumnKey key);
}
