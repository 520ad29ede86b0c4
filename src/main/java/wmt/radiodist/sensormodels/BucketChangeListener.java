/*
 * Lifecycle hook whose reset hands the stored BucketWatcher to BucketWatcher.handleReset, while
 * start and stop do nothing.
 */
package wmt.radiodist.sensormodels;

import wmt.common.framework.Lifecycle;

final class BucketChangeListener implements Lifecycle
{
    private BucketWatcher owner;

    BucketChangeListener(BucketWatcher owner)
    {
        this.owner = owner;
    }

    public void start() {}
    public void stop() {}

    public void reset()
    {
        BucketWatcher.handleReset(owner);
    }
}


/* END OF FILE */
