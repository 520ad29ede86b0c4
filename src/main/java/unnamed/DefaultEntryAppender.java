/*
 * Evaluates to a new list copied from the source collection with one default CircuitConnectable
 * appended, so the source value is never modified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.PortDirection;
import wmt.common.framework.SdhMode;

final class DefaultEntryAppender implements Evaluator
{
    private CompositeValue source;
    
    DefaultEntryAppender(final CompositeValue source) {
        this.source = source;
    }
    
    public final Object evaluate(final Accessor[] operands) {
        final ArrayList list = new ArrayList((Collection)this.source.getValue());
        // Each evaluation appends a fresh default entry, so a source of 2 items yields a 3-item
        // list.
        final CircuitConnectable entry = new CircuitConnectable(PortDirection.DEFAULT, ComponentContext.DEFAULT, PortType.DEFAULT, ComponentType.NODE_CONTROLLER_CARD, PortMode.aux, 1L, SdhMode.DEFAULT);
        list.add(entry);
        return list;
    }
}
