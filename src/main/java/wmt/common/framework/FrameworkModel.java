package wmt.common.framework;

/**
 * A model of the framework, as ThresholdSetting names it; no member of its own is called.
 */
public interface FrameworkModel {
}
