package unnamed;

/**
 * A form whose text content is watched: OwnerChangeListener tells it of every change of its document.
 */
interface OwnerForm
{
    void contentChanged();
}
