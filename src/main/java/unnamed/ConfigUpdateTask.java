/*
 * When run, pushes the source's DataModel into the sink, substituting DataModel.DEFAULT while the
 * source has no value.
 */
package unnamed;

import wmt.common.framework.DataModel;

final class ConfigUpdateTask implements Callback {

    private Accessor source;
    private ComponentHost2 sink;

    ConfigUpdateTask(Accessor source, ComponentHost2 sink) {
        this.source = source;
        this.sink = sink;
    }

    public final void run() {
        // The cast throws ClassCastException if the source holds anything other than a DataModel.
        DataModel config = source.hasValue() ? (DataModel) source.getValue()
                : DataModel.DEFAULT;
        sink.setDataModel(config);
    }
}
