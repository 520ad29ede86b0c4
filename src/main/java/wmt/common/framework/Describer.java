package wmt.common.framework;

/**
 * What a component model describes itself to (ComponentModel.describe); no member of it is called.
 */
public interface Describer {
}
