package wmt.common.framework;

/** Marker of a model service that reports its state (Shutdownable sources). */
public interface Reporter {
}
