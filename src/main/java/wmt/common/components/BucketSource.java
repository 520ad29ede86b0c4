package wmt.common.components;

/** A model that supplies period data buckets; a marker. */
public interface BucketSource {
}
