package wmt.common.components;

/** A model that supplies a component context; a marker. */
public interface ComponentContext3 {
}
