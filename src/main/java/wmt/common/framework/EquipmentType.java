package wmt.common.framework;

/**
 * Type of the equipment a command reads or writes.
 */
public interface EquipmentType {
}
