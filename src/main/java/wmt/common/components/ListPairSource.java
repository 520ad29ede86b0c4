package wmt.common.components;

/** A source of a pair of lists; a marker. */
public interface ListPairSource {
}
