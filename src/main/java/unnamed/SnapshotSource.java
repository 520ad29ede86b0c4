package unnamed;

import wmt.common.framework.Dependency;

/**
 * Where a model takes the current snapshot of the sensor channels.
 */
public interface SnapshotSource extends Dependency {
    Model getModel();

    interface Model {
        Snapshot getSnapshot();
    }
}
