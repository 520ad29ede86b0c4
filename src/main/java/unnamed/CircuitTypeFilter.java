/*
 * Evaluator that builds a type-size map for a circuit from the accessor's list value and narrows
 * it to the circuit's current circuit type. The accessors argument is not used.
 */
package unnamed;

import java.util.List;

final class CircuitTypeFilter implements Evaluator
{
    private CircuitConnectable circuit;
    private Accessor accessor;

    CircuitTypeFilter(final CircuitConnectable circuit, final Accessor accessor)
    {
        super();
        this.circuit = circuit;
        this.accessor = accessor;
    }

    public final Object evaluate(final Accessor[] accessors)
    {
		final TypeSizeMap map;
		// When no map can be built, an empty map is returned in place of null.
		if ((map = TypeSizeMap.getFor(
			this.circuit,
			(List) this.accessor.getValue())) == null)
        {
            return new TypeSizeMap();
        }
        return map.filterTypes(this.circuit.descriptor._circuitType.getValue());
    }
}
