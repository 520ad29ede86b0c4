package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This operation converts the values of its operand into a list of
 * positions, keyed by the default port type.
 */
public final class ValueListOperation implements Operation {
    private final Accessor operand;
    private final wmt.common.framework.ComponentContext owner;

    /**
     * Creates a new <code>ValueListOperation</code>.
     * @param scope the scope within which this operation is defined.
     */
    public ValueListOperation(final Scope scope) {
        owner = scope.getScope().getContext();
        
        // The operand is built with a single index whose value is zero.
        final List indexes = new ArrayList();
        indexes.add(new DecimalValue(0D));
        operand = new ErrorCheckedOperand(
            new OpticalPathModels(scope).getTertiaryLabel(),
            indexes);
    }

    /** {@inheritDoc} */
    public OutputTarget[] getOperands() {
        return new OutputTarget[] { operand };
    }

    /** {@inheritDoc} */
    public boolean equals(final Object object) {
        // Exact class match, so a subclass never equals an instance of this class.
        if (object == null || object.getClass() != getClass()) {
            return false;
        } else {
            // Equal only when both share the same owner context by identity. hashCode uses the
            // same owner, so equal instances hash alike.
            return owner == ((ValueListOperation) object).owner;
        }
    }

    /** {@inheritDoc} */
    public int hashCode() {
        return owner.hashCode();
    }

    /** {@inheritDoc} */
    public Object operate() {
        final Map map = new HashMap();
        final List list = new ArrayList();
        
        // The operand must yield a List of DecimalValue; any other element type throws
        // ClassCastException. An empty list gives a map holding an empty list.
        final List collection = (List) operand.get();
        DecimalValue value;
        
        for (final Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            value = (DecimalValue) iterator.next();
            
            list.add(PositionMap.boxInt(value.intValue()));
        }
        
        // The result always has exactly one entry, under the default port type.
        map.put(PortType.defaultType, list);
        return map;
    }

    /** {@inheritDoc} */
    public void inverse(final Object object) {
    }

}
