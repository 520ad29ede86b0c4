package wmt.common.components;

import java.util.Comparator;

import wmt.common.framework.DataConsumer;

/**
 * Orders events (SensorUnits); its listeners are told when the order changes.
 */
public interface SensorComparator extends Comparator, DataConsumer {
}
