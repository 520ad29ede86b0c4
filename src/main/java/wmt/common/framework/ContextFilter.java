package wmt.common.framework;

/**
 * Tells which contexts a model accepts.
 */
public interface ContextFilter {

    boolean accepts(Object context);
}
