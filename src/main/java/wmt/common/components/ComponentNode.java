package wmt.common.components;

import wmt.common.framework.ComponentEntry;

/**
 * An item of a series that belongs to a component: its readings, looked up by a PeriodDataDesc
 * (null when it has none of that kind), and the component entry they belong to.
 */
public interface ComponentNode {

    ComponentValueRef getReading(PeriodDataDesc desc);

    ComponentEntry getContext();
}
