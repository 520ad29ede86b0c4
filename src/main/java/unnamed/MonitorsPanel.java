package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Panel for the monitors of a tracked context.
 */
public final class MonitorsPanel implements PanelProvider {
    /**
     * Current performance panel.
     */
    PerformanceFilterPanel wrapper;

    /**
     * Contains the display for the monitors.
     */
    final ContainerPanel panel =
            new ContainerPanel(new BorderLayout());

    /**
     * Constructs the monitor panel.
     *
     * @param host     owner
     * @param tracking context tracking object
     */
    public MonitorsPanel(final Owner host,
                         final Accessor tracking) {
        // Construct the display updater and display group.
        final ChannelSetupAction listener =
                new ChannelSetupAction(this, tracking,
                        host);
        // The session ties the setup action to tracking and the panel. wrapper is not set in this
        // constructor.
        final Binder2 monitorDisplays =
                new Binder2();
        monitorDisplays.bind(
                tracking,
                panel,
                listener);
    }

    /**
     * Gets the monitors panel.
     *
     * @return the monitors panel
     */
    public final JPanel getPanel() {
        return panel;
    }

    /**
     * Create the startable monitors and statistics.
     *
     * @param monitorsPanel owning panel
     * @param owner         owner
     * @param node          context node
     * @return startable items
     */
    static CompositeSource2 createStartableItems(
            final MonitorsPanel monitorsPanel,
            final Owner owner,
            final HierarchyNode node) {
        // Monitors and default counters are grouped first, and that group is then nested with the
        // extended counters, so the extended counters come last.
        final G826Monitors monitors = new G826Monitors(1, node, owner);
        final CounterGroup defaultCounters =
                new CounterGroup(2, node, owner, true, CounterGroup.defaultCounters());
        final CounterGroup extendedCounters =
                new CounterGroup(3, node, owner, true, CounterGroup.extendedCounters());
        final CompositeSource2 items = new CompositeSource2("Startable Monitors",
                "Startable Statistics", defaultCounters, monitors);
        return new CompositeSource2("Startable Monitors",
                "Startable Statistics", items, extendedCounters);
    }
}
