package wmt.common.framework;

/** A result value built from a finished transaction's raw data. */
public interface ResultValue {
}
