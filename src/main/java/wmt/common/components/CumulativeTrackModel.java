/*
 * Wraps a TrackModel and sends each of its track methods straight to it. The track, an alarm
 * service and a cumulative count are registered both as dependencies and as monitored models. A
 * change in any monitored model is passed on to this model's own listeners, so alarm and count
 * changes reach them as well as track changes.
 */
package wmt.common.components;

import unnamed.CumulativeCount;
import unnamed.MonitoredAlarmService;
import unnamed.Preconditions;
import unnamed.TimeBase;
import unnamed.TrackModel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The CUMULATIVE_TRACK model: the tributary lines of the track, available with the line alarms
 * and the cumulative count (when the primary slot has one); their changes are passed on.
 */
public final class CumulativeTrackModel extends ServiceComponentBase implements TrackModel {
    private final TrackModel track;

    public CumulativeTrackModel(ServiceDescriptor descriptor, TrackModel track, MonitoredAlarmService alarms,
                                CumulativeCount count) {
        super(descriptor);
        // Only track and alarms are checked here, so count is not required to be non-null.
        Preconditions.checkNoNulls(track, alarms);
        this.track = track;
        addServiceDependencies(track);
        addServiceDependencies(alarms);
        addServiceDependencies(count, false, true);
        addMonitoredModel(track);
        addMonitoredModel(alarms);
        addMonitoredModel(count, true);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        // There is no filtering by source: each monitored change, from the track, the alarms or
        // the count, gives one notification.
        notifyModelChangeListeners();
    }

    public SdhMode[] getAll() { return track.getAll(); }

    public SdhMode getActive() { return track.getActive(); }

    public int getIndex() { return track.getIndex(); }

    public void setActive(SdhMode type) { track.setActive(type); }

    public SdhMode getDefault() { return track.getDefault(); }

    public int getCount() { return track.getCount(); }

    public int getNumberAt(int i) { return track.getNumberAt(i); }

    public String getNameAt(int i) { return track.getNameAt(i); }

    public TimeBase getTimeBase() { return track.getTimeBase(); }
}
