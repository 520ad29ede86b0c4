/*
 * Callback that copies the configuration bytes from the owner's poller into the owner, then fires
 * a change and marks the owner's data valid.
 */
package wmt.radiodist.sensormodels;

import unnamed.ByteArrayValue;
import unnamed.Attributes2;
import unnamed.Callback;

final class ConfigLoadCallback implements Callback {
    private ConfigModel owner;
    ConfigLoadCallback(ConfigModel owner) {
        this.owner = owner;
    }

    public final void run() {
        // While the poller has no data, the owner keeps its previous configuration and is not
        // marked valid.
        if (owner.poller.hasData()) {
            owner.configData = (ByteArrayValue)owner.poller.getValue(Attributes2.CONFIG_DATA);
            owner.fireDataChanged();

            owner.markDataValid();
        }

    }
}
