/*
 * Shows one device's sensor data through a detail panel and a drawer content panel. The
 * constructor listens to the sensor model, the field set, the notification source, the alarm
 * registry and the value bus, and depends on all but the notification source. It also listens to
 * and depends on the optional field handle, but only when one is given. Reloads and incoming
 * events refresh the drawer panel. Components, labels and editability come from the field set, and
 * availability comes from the sensor model.
 */
package wmt.common.components;

import java.awt.Component;

import javax.swing.JComponent;

import wmt.common.sensormodels.AlarmStatusModel;
import unnamed.Preconditions;
import unnamed.DetailBundle;
import unnamed.DrawerPanel;
import unnamed.NotificationSource;
import unnamed.SensorFields;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.BusHandle;
import wmt.common.framework.Dependency;
import wmt.common.framework.Equipment;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.ProtectionType;
import wmt.radiodist.sensormodels.SensorValueModel;

public final class DeviceDetailPanel extends Equipment implements DeviceDetails {
    final wmt.common.sensormodels.SensorModel sensorModel;
    final SensorFields sensorFields;
    final BusHandle optionalFields;

    private final OnlineLockView detailPanel;
    private DrawerPanel contentPanel;

    public DeviceDetailPanel(
        wmt.common.framework.NamedContainer container,
        wmt.common.sensormodels.SensorModel sensorModel,
        SensorFields sensorFields,
        BusHandle optionalFields,
        AlarmStatusModel alarmRegistry,
        SensorValueModel valueBus,
        ComponentFactory detailPanelFactory,
        NotificationSource notifySource) {
        // Delegates with splitDrawerSections set to false, so the drawer panel is built with its
        // first flag off.
        this(container, sensorModel, sensorFields, optionalFields, alarmRegistry, valueBus, detailPanelFactory, notifySource, false);
    }

    public DeviceDetailPanel(
        wmt.common.framework.NamedContainer container,
        wmt.common.sensormodels.SensorModel sensorModel,
        SensorFields sensorFields,
        BusHandle optionalFields,
        AlarmStatusModel alarmRegistry,
        SensorValueModel valueBus,
        ComponentFactory detailPanelFactory,
        NotificationSource notifySource,
        boolean splitDrawerSections) {

        super(container);
        // Every argument except the container and optionalFields must be non-null; optionalFields
        // may be null and is then neither listened to nor depended on.
        Preconditions.checkNoNulls(new Object[] {
            sensorModel,
            sensorFields,
            alarmRegistry,
            valueBus,
            notifySource,
            detailPanelFactory
        });

        contentPanel = new DrawerPanel(splitDrawerSections,true);

        this.sensorModel = sensorModel;
           this.sensorFields = sensorFields;
        this.optionalFields = optionalFields;

        // Each cast throws ClassCastException if the object lacks the interface, so all five
        // models must be ValidatableModel, and all but the notification source must also be
        // Dependency.
        listenTo((ValidatableModel) this.sensorModel);
        listenTo((ValidatableModel) this.sensorFields);
        listenTo((ValidatableModel)notifySource);
        listenTo((ValidatableModel)alarmRegistry);
        listenTo((ValidatableModel)valueBus);

        dependOn((Dependency) this.sensorModel);
        dependOn((Dependency) this.sensorFields);
        dependOn((Dependency)alarmRegistry);
        dependOn((Dependency)valueBus);

        if (optionalFields != null) {
            listenTo((ValidatableModel)optionalFields);
            dependOn((Dependency)optionalFields);
        }

        DetailBundle detailPanelBundle =
            new DetailBundle(alarmRegistry, valueBus, notifySource);

        // createSource wraps this instance, so the model and field references must be assigned
        // before this call; the bundle hands the factory the alarm registry, value bus and
        // notification source.
        detailPanel = detailPanelFactory.createPanel(createSource(), detailPanelBundle);
           contentPanel.bind(this);
    }

    protected final void reload() {
        super.reload();
           contentPanel.refresh();
    }

    protected final void handleEvent(AttributedEvent w) {
        // An event from the optional field handle refreshes the drawer without firing a change; an
        // event from any other source fires a change first, and the refresh runs in both cases.
        if(w.getSource() != optionalFields) fireChanged();
           contentPanel.refresh();
    }

    public final Component getPrimaryComponent() {
        return sensorFields.getPrimaryComponent();
    }
    public final Component getSecondaryComponent() {
        return sensorFields.getSecondaryComponent();
    }
    public final Component getExtraComponent() {
        return sensorFields.getExtraComponent();
    }

    public final boolean isAvailable() {
        return sensorModel.isAvailable();
    }
    public final boolean isEditable() {
        return sensorFields.isEditable();
    }

    /**
     * Type 0 returns the protection's primary description of the primary value. Any other type
     * returns the secondary description only when the optional handle exists and reports
     * available; with no optional handle, for example, type 1 returns "Unknown".
     */
    public final String getLabel(int type) {
        ProtectionType protection = sensorFields.getProtection();

        if (type == 0) {
            return protection.getPrimaryDescription(sensorFields.getPrimaryValue());
        } else if (optionalFields != null && optionalFields.isAvailable()) {
            return protection.getSecondaryDescription(sensorFields.getSecondaryValue());
        } else {
            return "Unknown";
        }
    }

    public final JComponent getDetailPanel() {
        // The detail view is refreshed on every request, before its component is returned.
        detailPanel.refresh();
        return detailPanel.getComponent();
    }

    public final JComponent getContentPanel() {
        return contentPanel;
    }

    public final String getDescription() {
        return optionalFields.getDescription();
    }

    public final RxTxSource createSource() {
        return new DeviceRxTxSource(this);
    }
}
