/*
 * Change listener that passes each change event on to the model's own change listeners, but only
 * while the model reports itself valid; events for an invalid model are dropped.
 */
package wmt.radiodist.sensormodels;

import unnamed.FlaggedEvent;
import wmt.common.framework.ChangeListener2;
import wmt.common.framework.ServiceComponentBase;

final class ModelValidityListener implements ChangeListener2 {
    private ServiceComponentBase model;
    ModelValidityListener(ServiceComponentBase model) {
        this.model = model;
    }

    public final void onChange(FlaggedEvent e) {
        if (model.isModelValid()) {
            model.notifyModelChangeListeners();
        }
    }
}
