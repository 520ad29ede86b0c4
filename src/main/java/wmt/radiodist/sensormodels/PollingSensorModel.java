/*
 * Row-polling model that BucketSensorModel creates for each type code, with the rate and handler
 * it chooses. Every poller it makes is a BucketPoller bound to the owning model and its helper.
 */
package wmt.radiodist.sensormodels;

import unnamed.Configurable;
import unnamed.OwnedPanel;
import unnamed.VersionNumber;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;

final class PollingSensorModel extends RowPollingModel
{
    private BucketSensorModel owner;

    public PollingSensorModel(BucketSensorModel owner, ServiceDescriptor descriptor, AddressBearing scheduler, Changeable dispatcher, int rate, OwnedPanel panel, PollerHandler handler)
    {
        // The panel's owner feeds the superclass, and the panel itself becomes a dependency.
        super(descriptor, scheduler, dispatcher, rate, panel.getOwner(), handler);
        this.owner = owner;
        addServiceDependencies(panel);
    }

    protected Configurable createPoller(VersionNumber number)
    {
        // Reads owner.helper when the poller is made, so the owner must have set helper first.
        return new BucketPoller(owner, owner.helper, number);
    }
}


/* END OF FILE */
