package wmt.common.components;

/**
 * The value a sensor model pair holds for one period data kind (an EntryRegistry: the counter
 * entries by channel).
 */
public interface PortValue {
}
