package wmt.common.framework;

/**
 * Configuration values kept by the key of a location.
 */
public interface ConfigStore extends ViewBase {

    String getValue(Object key);

    void setValue(Object key, String value);
}
