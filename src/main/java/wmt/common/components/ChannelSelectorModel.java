/*
 * Keeps four Swing combo box models (channel, lock, source and secondary source) in step with one
 * or more device services. refreshModels rebuilds them from the lists the available services have
 * in common. It wraps capacity and bandwidth items in ChannelEntry objects that carry points built
 * by every available selector, and it detaches the shared ListDataForwarder during each rebuild. A
 * change to a source selection goes back through sourceChanged to services[0] or services[1].
 * Index 0 is the primary side and index 1 the secondary; with a single service, both keys resolve
 * to index 0.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;

import unnamed.BandwidthModulationSetting;
import unnamed.ChannelEntry;
import unnamed.DeviceInterface;
import unnamed.ModemCapacity;
import unnamed.ModemProfileType;

final class ChannelSelectorModel
{
    /**
     * Parallel to serviceSelectors and sensorModels. Lookups by key read only indices 0 and 1,
     * while activeService and the intersection loops walk the whole array.
     */
    final DeviceInterface[] services;
    private final wmt.common.sensormodels.ModemProfileProvider[] sensorModels;
    final ProtectionPointFactory[] serviceSelectors;
    /**
     * Filled with ChannelEntry wrappers by refreshModels. getModel hands out only sourceModel and
     * secondarySourceModel, never channelModel or lockModel.
     */
    final DefaultComboBoxModel channelModel = new DefaultComboBoxModel();
    final DefaultComboBoxModel lockModel = new DefaultComboBoxModel();
    final DefaultComboBoxModel sourceModel = new DefaultComboBoxModel();
    final DefaultComboBoxModel secondarySourceModel = new DefaultComboBoxModel();
    ListDataForwarder listener;

    public ChannelSelectorModel(ProtectionPointFactory aServiceSelector,
            DeviceInterface aService, wmt.common.sensormodels.ModemProfileProvider aSelectionModel) {
        this(new ProtectionPointFactory[] { aServiceSelector },
             new DeviceInterface[] { aService },
             new wmt.common.sensormodels.ModemProfileProvider[] { aSelectionModel });
    }

    public ChannelSelectorModel(ProtectionPointFactory[] aServiceSelectors,
            DeviceInterface[] aServices, wmt.common.sensormodels.ModemProfileProvider[] aSelectionModels) {
        // Only the selector and service counts are checked. sensorModelFor indexes the sensor
        // model array the same way, so that array has to line up with the other two.
        assert aServiceSelectors.length == aServices.length;

        serviceSelectors = aServiceSelectors;
        services = aServices;
        sensorModels = aSelectionModels;
        listener = new ListDataForwarder(this);
    }

    /**
     * Returns the first service in array order that reports itself available, or null when none
     * do; refreshModels uses that null to skip rebuilding.
     */
    final DeviceInterface activeService() {
        for (int i = 0; i < services.length; i++) {
            final DeviceInterface service = services[i];
            if (service.isServiceAvailable()) {
                return service;
            }
        }
        return null;
    }

    final ModemProfileType[] getItems(ModelKey key) {
        return serviceFor(key).getEndpoints();
    }

    /**
     * Starts from the active service's list and keeps only items that every available service
     * after the first also has. retainAll keeps the starting order, so [A, B, C] against [C, A]
     * gives [A, C].
     */
    final BandwidthModulationSetting[] commonItems() {
        List common = new ArrayList(Arrays.asList(activeService().getSecondaryComponents()));
        for (int i = 1; i < services.length; i++) {
            final DeviceInterface service = services[i];
            if (service.isServiceAvailable()) {
                // Retain only the common items, but always keep primary's ordering.
                common.retainAll(Arrays.asList(service.getSecondaryComponents()));
            }
        }

        return (BandwidthModulationSetting[]) common.toArray(new BandwidthModulationSetting[common.size()]);
    }

    /**
     * Clears the model and wraps each item. The first entry is selected unless a later raw item
     * equals toSelect, and the last such match wins. An empty array leaves the selection null.
     */
    final void populateModel(DefaultComboBoxModel model, Object[] items,
                       Object toSelect) {
        model.removeAllElements();
        Object selected = null;

        for (int i = 0; i < items.length; i++) {
            final Object item = items[i];
            Object protectionPoint = null;
            if (item instanceof ModemCapacity) {
                final ModemCapacity capacity = (ModemCapacity) item;
                // The entry's point group merges what every available selector builds for this
                // capacity; unavailable selectors add nothing.
                final wmt.common.framework.VcSet group = new wmt.common.framework.VcSet();
                for (int j = 0; j < serviceSelectors.length; j++) {
                    final ProtectionPointFactory selector = serviceSelectors[j];
                    if (selector.isServiceAvailable()) {
                        group.addAll(selector.createPoint(capacity));
                    }
                }
                protectionPoint = new ChannelEntry(capacity, 
                                             capacity.describe(),
                                             capacity.getNote(),
                                             group);
            } else if (item instanceof BandwidthModulationSetting) {
                final BandwidthModulationSetting entry = (BandwidthModulationSetting) item;
                final DeviceInterface service = activeService();
                // Each bandwidth setting is combined with the active service's current primary
                // capacity when its points are built.
                final ModemCapacity capacity = service.getPrimaryComponent();
                final wmt.common.framework.VcSet vcs = new wmt.common.framework.VcSet();
                for (int j = 0; j < serviceSelectors.length; j++) {
                    final ProtectionPointFactory selector = serviceSelectors[j];
                    if (selector.isServiceAvailable()) {
                        vcs.addAll(selector.createPoint(entry, capacity));
                    }
                }
                protectionPoint = new ChannelEntry(entry, entry.getName(), vcs);
            } else if (item instanceof ModemProfileType) {
                // Endpoint profiles are stored unwrapped, which is why sourceChanged can cast the
                // selected source item back to ModemProfileType.
                protectionPoint = item;
            } else {
                assert false;
            }

            if (protectionPoint != null) {
                model.addElement(protectionPoint);
                // The raw item is compared with toSelect, because the model itself holds the
                // wrappers.
                if (i == 0 || items[i].equals(toSelect)) {
                    selected = protectionPoint;
                }
            }
        }

        model.setSelectedItem(selected);
    }

    public final ComboBoxModel getModel(ModelKey key) {
        if (usesPrimary(key)) {
            return sourceModel;
        }
        return secondarySourceModel;
    }

    private boolean usesPrimary(ModelKey key) {
        // With a single service every key resolves to the primary side, so SECONDARY then reads
        // index 0 and getModel returns sourceModel.
        return key.equals(ModelKey.PRIMARY) || (services.length == 1);
    }

    @SuppressWarnings("fallthrough")
    public final boolean hasConflict(ModelKey key) {
        final Set items = new HashSet(Arrays.asList(allValues(key)));
        final int size = items.size();
        boolean result = false;
        switch (size) {
            case 0:
                break;
            case 1:
                if (items.contains(ModemProfileType.UNKNOWN)) {
                    break;
                }
            // Case 1 falls through to here when its single value is a known profile.
            default:
                result = true;
                break;
        }

        return result ? !items.contains(currentValue(key)) : false;
    }

    public final ModemProfileType currentValue(ModelKey key) {
        return sensorModelFor(key).getModemProfile();
    }

    public final ModemProfileType[] allValues(ModelKey key) {
        return sensorModelFor(key).getModemProfiles();
    }

    final DeviceInterface serviceFor(ModelKey key) {
        if (usesPrimary(key)) {
            return services[0];
        }
        return services[1];
    }

    private wmt.common.sensormodels.ModemProfileProvider sensorModelFor(ModelKey key) {
        if (usesPrimary(key)) {
            return sensorModels[0];
        }
        return sensorModels[1];
    }

    // Reloads every combo box model from the currently available services.
    void refreshModels() {
        // Nothing is rebuilt unless at least one service and one selector are available; the
        // models then keep their previous contents.
        if (activeService() == null) {
            return;
        }
        ProtectionPointFactory availableSelector = null;
        for (int i = 0; i < serviceSelectors.length; i++) {
            final ProtectionPointFactory selector = serviceSelectors[i];
            if (selector.isServiceAvailable()) {
                availableSelector = selector;
                break;
            }
        }
        if (availableSelector == null) {
            return;
        }

        // The listener is detached around each rebuild so that the removal, insertion and
        // selection events populateModel fires do not reach it. It is reattached afterwards.
        channelModel.removeListDataListener(listener);
        // Capacities are intersected the same way as in commonItems, keeping the active service's
        // order, and that service's current primary capacity is preselected.
        List capacities = new ArrayList(Arrays.asList(activeService().getPrimaryComponents()));
        for (int i = 1; i < services.length; i++) {
            final DeviceInterface service = services[i];
            if (service.isServiceAvailable()) {
                capacities.retainAll(Arrays.asList(service.getPrimaryComponents()));
            }
        }
        populateModel(channelModel,
                (ModemCapacity[]) capacities.toArray(new ModemCapacity[capacities.size()]),
                activeService().getPrimaryComponent());
        channelModel.addListDataListener(listener);

        lockModel.removeListDataListener(listener);
        populateModel(lockModel, commonItems(), activeService().getSecondaryComponent());
        lockModel.addListDataListener(listener);

        sourceModel.removeListDataListener(listener);
        populateModel(sourceModel, getItems(ModelKey.PRIMARY),
                serviceFor(ModelKey.PRIMARY).getEndpoint());
        sourceModel.addListDataListener(listener);

        // The secondary source list is rebuilt only when there is a second service whose model is
        // valid; otherwise it keeps its earlier items.
        if (services.length > 1 && services[1].isModelValid()) {
            secondarySourceModel.removeListDataListener(listener);
            populateModel(secondarySourceModel, getItems(ModelKey.SECONDARY),
                    serviceFor(ModelKey.SECONDARY).getEndpoint());
            secondarySourceModel.addListDataListener(listener);
        }
    }

    // Passes a changed source selection on to the matching service.
    void sourceChanged(ListDataEvent event) {
        // Event sources are compared by identity, and events from any other model are ignored.
        final Object source = event.getSource();
        if (source == sourceModel) {
            final ModemProfileType selectedItem = (ModemProfileType) sourceModel.getSelectedItem();
            services[0].addEndpoint(selectedItem);
        } else if (source == secondarySourceModel) {
            final ModemProfileType selectedItem = (ModemProfileType) secondarySourceModel.getSelectedItem();
            services[1].addEndpoint(selectedItem);
        }
    }
}
