package wmt.common.framework;

/**
 * Takes the state a component writes into it (ComponentSink). No code calls a member of its own.
 */
public interface DataSink {
}
