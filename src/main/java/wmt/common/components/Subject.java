package wmt.common.components;

/** An observable model; a marker that the model interfaces extend. */
public interface Subject {
}
