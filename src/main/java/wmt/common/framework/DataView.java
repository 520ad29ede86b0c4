package wmt.common.framework;

/** A view of data; its callers call nothing of it. */
public interface DataView {
}
