/*
 * Adapts an ItemFinder to ValueListener: both lookups pass straight to the finder with the same
 * model, while change notices are ignored.
 */
package unnamed;

import java.util.Collection;

/**
 * A ValueListener that only reads, through an ItemFinder; changes are not written anywhere.
 */
final class FinderValueListener implements ValueListener
{
    private final ItemFinder finder;

    FinderValueListener(ItemFinder finder)
    {
        this.finder = finder;
    }

    public Collection findAll(ProtectionRingModel model)
    {
        return finder.findAll(model);
    }

    public Object find(Object obj, ProtectionRingModel model)
    {
        return finder.find(obj, model);
    }

    public void onValueChanged(Object processor, ProtectionRingModel source, Object oldValue, Object newValue)
    {
    }

    /**
     * Holds no value of its own, so callers always get null.
     */
    public Object getValue()
    {
        return null;
    }
}
