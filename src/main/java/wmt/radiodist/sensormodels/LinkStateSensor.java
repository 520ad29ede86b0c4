package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.DataSource;
import unnamed.Descriptor;
import unnamed.EncodingConverter2;
import unnamed.LicenseInfo;
import unnamed.Owner;
import unnamed.PanelSwitcher;
import unnamed.SensorDescriptor;
import unnamed.ValueMappers;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.NamedSource;

/**
 * The LINK_STATE_SENSOR model: the terminal's licence state (LICENSE_STATUS), polled through the
 * owner. Its label and descriptor are the state the terminal reports, named as the object
 * definitions name its code; until the terminal has answered the descriptor is null and the label
 * empty (the selection model, stopped before then, builds its selection from the label).
 */
public final class LinkStateSensor extends PolledSensor implements NamedSource {
    public LinkStateSensor(ServiceDescriptor descriptor, Changeable location, Owner owner) {
        super(descriptor, owner, location, new ColumnInfo[] { Attributes2.LICENSE_STATUS });
    }

    public Descriptor getDescriptor() {
        LicenseInfo state = getState();
        return state == null ? null : new StateDescriptor(state);
    }

    public String getLabel() {
        LicenseInfo state = getState();
        return state == null ? "" : state.getName();
    }

    private LicenseInfo getState() {
        if (getValue(Attributes2.LICENSE_STATUS) == null) {
            return null;
        }
        return (LicenseInfo) new EncodingConverter2(ValueMappers.LICENSE_STATUS).create(Integer.valueOf(getInt(Attributes2.LICENSE_STATUS)));
    }

    /** The reported licence state as a read-only descriptor. */
    private static final class StateDescriptor implements SensorDescriptor {
        private final LicenseInfo state;

        StateDescriptor(LicenseInfo state) {
            this.state = state;
        }

        public String getLabel() {
            return state.getName();
        }

        public String getName() {
            return state.getName();
        }

        public String getDescription() {
            return state.getDescription();
        }

        public DataSource[] getItems(PanelSwitcher condition) {
            return new DataSource[0];
        }

        public String getHelp() {
            return state.getDescription();
        }

        public boolean isReadOnly() {
            return true;
        }

        public int getPriority() {
            return 0;
        }
    }
}
