/*
 * Keeps a combo box model that lists the signal source's SdhMode markers in step with the source
 * and the protection group monitor. Each entry is marked valid or invalid by whether it is
 * compatible with the monitor's group. A change in a monitored model rebuilds the list and selects
 * the source's default marker, and choosing an entry writes that entry back as the default marker.
 * The updating flag and the listener being detached during a rebuild stop the rebuild from feeding
 * back into the source.
 */
package wmt.common.components;

import java.text.DecimalFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;

import unnamed.Arith;
import unnamed.ComboEntry;
import unnamed.ProtectionGroupSource;
import unnamed.SignalSource;

import wmt.common.framework.ComponentKey;
import wmt.common.framework.Severity;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.VcSet;

public final class ChoiceSelector extends ServiceComponentBase implements SelectionSource {
    
    SignalSource source;
    private ProtectionGroupSource monitor;
    final DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
    private final ContentsChangeListener listener = new ContentsChangeListener(this);
    private final DecimalFormat format = new DecimalFormat();
    /**
     * validRenderer carries no message; invalidRenderer carries a warning that the setting does
     * not fit the terminal bus configuration.
     */
    private static final VcSet validRenderer;
    private static final VcSet invalidRenderer;
    private boolean updating = false;
    
    public ChoiceSelector(final ServiceDescriptor descriptor, final SignalSource source, final ProtectionGroupSource monitor) {
        super(descriptor);
        // Both collaborators are required; they are registered as dependencies and as monitored
        // models, so their changes reach onMonitoredModelChange.
        if (source == null || monitor == null) {
            throw new NullPointerException();
        }
        this.source = source;
        this.monitor = monitor;
        this.addServiceDependencies(this.source);
        this.addServiceDependencies(this.monitor);
        this.addMonitoredModel(this.source);
        this.addMonitoredModel(this.monitor);
        // Always shows exactly three decimals, e.g. 1.5 formats as "1.500".
        this.format.applyPattern("#0.000");
        this.format.setMaximumFractionDigits(3);
        this.format.setMinimumFractionDigits(3);
    }
    
    public final boolean isSupported() {
        // Supported only when the group's mode is the same object the source uses as its default
        // marker.
        return this.monitor.getGroup().getMode() == this.source.getDefaultMarker();
    }
    
    public final SdhMode getModule() {
        return this.monitor.getGroup().getMode();
    }
    
    protected final void onMonitoredModelChange(final AttributedEvent event) {
        // Guards against re-entry while the model is being rebuilt.
        if (this.updating) {
            return;
        }
        try {
            this.updating = true;
            // Detached during the rebuild so the events from removeAllElements, addElement and
            // setSelectedItem do not reach the contents listener; it is attached again before
            // listeners are notified.
            this.comboModel.removeListDataListener(this.listener);
            final SdhMode[] markers = this.source.getMarkers();
            final SdhMode current = this.source.getDefaultMarker();
            this.comboModel.removeAllElements();
            for (int index = 0; index < markers.length; ++index) {
                final SdhMode marker = markers[index];
                final VcSet renderer = (marker.isCompatibleWith(this.monitor.getGroup())) ? ChoiceSelector.validRenderer : ChoiceSelector.invalidRenderer;
                final ComboEntry entry = new ComboEntry(marker, marker.getName(), renderer);
                this.comboModel.addElement(entry);
                if (markers[index].equals(current)) {
                    this.comboModel.setSelectedItem(entry);
                }
            }
            this.comboModel.addListDataListener(this.listener);
            this.notifyModelChangeListeners();
        }
        finally {
            // Reset in finally so that an exception during a rebuild does not cause later changes
            // to be ignored.
            this.updating = false;
        }
    }
    
    public final SdhMode getModuleRef() {
        return this.source.getDefaultMarker();
    }
    
    public final int getChannelCount() {
        return this.source.reportLoadFailure();
    }
    
    public final int getCapacity() {
        int total = 0;
        // Sums getIntValue for each index below reportLoadFailure(), e.g. values 2, 3 and 4 give
        // 9.
        for (int index = 0; index < this.source.reportLoadFailure(); ++index) {
            total += this.source.getIntValue(index);
        }
        return total;
    }
    
    // Applies the entry chosen in the combo box to the signal source.
    static void onContentsChanged(final ChoiceSelector selector, final ListDataEvent event) {
        // Only events from this selector's own model are applied; the selected entry holds the
        // SdhMode stored during the rebuild.
        if (event.getSource() == selector.comboModel) {
            final ComboEntry selectedItem = (ComboEntry) selector.comboModel.getSelectedItem();
            selector.source.setDefaultMarker((SdhMode) selectedItem.getValue());
            return;
        }
        assert false;
    }
    
    static {
        Arith.valueOf(0);
        Arith.valueOf(1);
        validRenderer = new VcSet();
        invalidRenderer = new VcSet(new ComponentKey(Severity.WARNING, "This setting is incompatible with the terminal bus configuration."));
    }
}
