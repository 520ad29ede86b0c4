package wmt.common.components;

/** A model that is the source of a status table; a marker. */
public interface TableSource {
}
