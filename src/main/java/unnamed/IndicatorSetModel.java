/*
 * Groups Alarm ports into indicator sets keyed by an integer index. Subclasses fill the sets in
 * initialize by calling addIndicator, and initialize runs only on the first onPrepareService.
 * Every preparation then asks each set to update its keys and notifies model listeners once if any
 * set changed. getPorts returns a set's current keys.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.Alarm;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public abstract class IndicatorSetModel extends ServiceComponentBase implements PortProvider {

    private Map indicatorSets = new HashMap();

    private boolean initialized = false;

    public IndicatorSetModel(final ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public final Alarm[] getPorts(final int index) {
        final Integer key = new Integer(index);

        // An index becomes known only after addIndicator has used it, so calling this before
        // initialize has run throws.
        if (!indicatorSets.containsKey(key))
            throw new IllegalArgumentException(this + " Indicator set " + index + " is not known.");

        return ((KeyedRegistry) indicatorSets.get(key)).getKeys();
    }

    /**
     * initialized is set only after initialize returns, so an exception there leaves it false and
     * initialize runs again on the next preparation.
     */
    protected final void onPrepareService() {
        if (!initialized) {
            initialize();

            initialized = true;
        }

        notifyIfChanged();

        super.onPrepareService();
    }

    protected void initialize() {}

    protected final void addIndicator(final int index, final Alarm port, final Condition criterion) {
        final Integer key = new Integer(index);

        KeyedRegistry indicatorSet;

        // The first indicator for an index creates that index's set; later ones add to the same
        // set.
        if (!indicatorSets.containsKey(key)) {
            indicatorSet = new KeyedRegistry();

            indicatorSets.put(key, indicatorSet);
        }

        else
            indicatorSet = (KeyedRegistry) indicatorSets.get(key);

        indicatorSet.addHandler(port, criterion);
    }

    protected final void notifyIfChanged() {
        boolean changed = false;

        // Uses |= rather than ||, so every set is updated even after an earlier one has reported a
        // change.
        for (final KeyedRegistry indicatorSet : (Collection<KeyedRegistry>) indicatorSets.values())
            changed |= indicatorSet.updateKeys();

        if (changed)
            notifyModelChangeListeners();
    }
}
