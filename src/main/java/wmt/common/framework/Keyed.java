/*
 * Exposes an ErrorReport for the implementing object.
 */
package wmt.common.framework;

public interface Keyed {
    ErrorReport getErrorReport();
}
