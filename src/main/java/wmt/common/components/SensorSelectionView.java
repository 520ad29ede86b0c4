package wmt.common.components;

import unnamed.ReleaseFile;
import unnamed.SensorSelectionModel2;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/** The SENSOR_SELECTION_VIEW model: the current and pending selection, following the model. */
public final class SensorSelectionView extends ServiceComponentBase {
    private final SensorSelectionModel2 selection;

    public SensorSelectionView(ServiceDescriptor descriptor, SensorSelectionModel2 selection) {
        super(descriptor);
        this.selection = selection;
        addServiceDependencies(selection);
        addMonitoredModel(selection);
    }

    public ReleaseFile getCurrent() {
        return selection.getLower();
    }

    public ReleaseFile getPending() {
        return selection.getUpper();
    }

    public void setPending(ReleaseFile file) {
        selection.setRange(file);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
