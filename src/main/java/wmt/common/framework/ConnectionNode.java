package wmt.common.framework;

/** Marker of a model that takes part in connections (unnamed.ConnectionDescriptor); no member is called through it. */
public interface ConnectionNode
{
}
