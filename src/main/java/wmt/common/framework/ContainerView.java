package wmt.common.framework;

/** A view that holds other views; its callers call nothing of it. */
public interface ContainerView {
}
