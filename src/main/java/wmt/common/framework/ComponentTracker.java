package wmt.common.framework;

/**
 * Told by its TrackerEventHandler of a tracker's progress, data, end and result.
 */
public interface ComponentTracker {

    void progressChanged();

    void handleTrackerData(String[] details);

    void handleTrackerFinished();

    void handleTrackerResult(String[] details);
}
