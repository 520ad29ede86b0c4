package wmt.common.sensormodels;

import wmt.common.framework.Shutdownable;

/** A model whose data a selection model depends on without watching it; it is shut down with it. */
public interface ThresholdSource extends Shutdownable {
}
