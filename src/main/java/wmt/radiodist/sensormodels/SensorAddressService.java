/*
 * Polls the first and second address attributes and exposes them, parsed into RemoteService
 * values, as primary and secondary status. Start, stop, rate and validity calls go straight to the
 * AttributePoller, whose callback runs activateService. That method parses both values, replaces
 * each stored address that differs, marks data valid, and fires a change only when something was
 * replaced.
 */
package wmt.radiodist.sensormodels;

import unnamed.Preconditions;
import unnamed.RemoteService;
import unnamed.AttributePoller;
import unnamed.Owner;
import unnamed.ColumnInfo;
import unnamed.Attributes2;
import unnamed.DualStatusSource;
import unnamed.VersionNumber;

import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ActivatableModel;

public final class SensorAddressService extends ActivatableModel implements DualStatusSource {
    private AttributePoller fetcher;
    private RemoteService firstAddress;
    private RemoteService secondAddress;

    public SensorAddressService(ServiceDescriptor descriptor, Owner controller, wmt.common.framework.Changeable locationSource) {
        super(descriptor);
        // Both attributes are fetched at version 1 and reported through SensorAddressCallback.
        fetcher = new AttributePoller(controller, locationSource,
                                                  new ColumnInfo[] { Attributes2.FIRST_ADDRESS, Attributes2.SECOND_ADDRESS }, new VersionNumber(1),
                                                  new SensorAddressCallback(this));
    }

    protected final void startActivity() {
        fetcher.start();
    }

    protected final void stopActivity() {
        fetcher.stop();
    }

    protected final void onRateChanged(int poll) {
        fetcher.setPollRate(poll);
    }

    protected final void onValidityChanged(boolean enabled) {
        fetcher.setEnabled(enabled);
    }

    public final void activateService() {
        // Before the poller has data, the stored addresses keep their last values and data is not
        // marked valid.
        if (!fetcher.hasData()) {
            return;
        }
        RemoteService newFirst = parseAddress(fetcher.getValue(Attributes2.FIRST_ADDRESS)),
                             newSecond = parseAddress(fetcher.getValue(Attributes2.SECOND_ADDRESS));
        boolean updated = false;

        if (!Preconditions.equalOrNull(newFirst, firstAddress)) {
            firstAddress = newFirst;
            updated = true;
        }

        if (!Preconditions.equalOrNull(newSecond, secondAddress)) {
            secondAddress = newSecond;
            updated = true;
        }

        // Data is marked valid on every pass with data, even when neither value parses.
        markDataValid();
        if (updated) {
            fireDataChanged();
        }
    }

    // Returns null when the value cannot be parsed.
    private static RemoteService parseAddress(Object value) {
        try {
            // The cast sits inside the try, so a non-string value also yields null.
            return RemoteService.parse((String)value);
        } catch (Exception e) {}
        return null;
    }

    /**
     * Last stored first address, or null if none has been stored.
     */
    public final RemoteService getPrimaryStatus() {
        return firstAddress;
    }

    public final RemoteService getSecondaryStatus() {
        return secondAddress;
    }
}
