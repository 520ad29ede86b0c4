package unnamed;

/**
 * This evaluator reads values from items that are ComponentNode
 * objects.  The reading to be read from the component is specified
 * in the constructor.
 */
public final class ComponentValueSource 
	implements Evaluator2 {
	
	private final ValueMapper calculator;
	
	private final wmt.common.components.PeriodDataDesc stat;

	private final Integrator formatter;
	
	/**
	 * Constructor
	 * @param calculator an object which can read a component
	 * @param stat the desired reading
	 */
	public ComponentValueSource(ValueMapper calculator, wmt.common.components.PeriodDataDesc stat) {
		// Without an explicit Integrator, a new RangeSummer is used.
		this(calculator, stat, new RangeSummer());
	}
	
	/**
	 * Constructor
	 * @param calculator an object which can read a component
	 * @param stat the desired reading
	 */
	public ComponentValueSource(
		ValueMapper calculator, 
		wmt.common.components.PeriodDataDesc stat, 
		Integrator formatter) {
		this.calculator = calculator;
		this.stat = stat;
		this.formatter = formatter;
	}

	/**
	 * Get the value for the indicated data point.
	 * @param iq the item source; its items are ComponentNode objects
	 * @param index of item in iq
	 * @return component value as specified by calculator, or NaN
	 * if the component has no such reading
	 */
	public final double evaluate(ItemSource iq, int index) {
		// Every item in the source must be a ComponentNode, or the cast fails with
		// ClassCastException.
		wmt.common.components.ComponentNode item = (wmt.common.components.ComponentNode)iq.getItem(index);
		wmt.common.components.ComponentValueRef value = item.getReading(stat);
		// A missing reading gives NaN without consulting the calculator. NaN compares false with
		// every number, itself included.
		if(value == null) return Double.NaN;
		return calculator.map(value, item.getContext());
	}
		
	public final Integrator getIntegrator() {
		return formatter;
	}

}
