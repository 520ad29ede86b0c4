/*
 * Builds a model-dependent service that publishes three value sources: a frame view from a new
 * port scope, a second measure looked up in the model for the daemon host, and a composite joining
 * a far publisher with a second frame view. All wiring happens once in the constructor, which
 * hands each accessor to addValueSource. The getters only return those accessors, and
 * createMeasure is the shared helper for both frame views.
 */
package unnamed;

import wmt.common.framework.Equatable;
import wmt.common.framework.ServiceDescriptor;

/** 
 * A service which provides two measures and a combined value
 */
public final class CircuitPairService extends ModelDependentService
{
	private final Accessor firstMeasure;
	private final Accessor secondMeasure;
	private final Accessor combinedValue;
	
	public CircuitPairService(ServiceDescriptor serviceDesc, Owner model, HierarchyNode daemonHost, Equatable cordinator)
	{
		super(serviceDesc, cordinator);
		
		// create the port scope
		Scope portScope = new Scope(model, daemonHost);
				
		firstMeasure = createMeasure(portScope);
				
		secondMeasure = 
			model.lookup(ServiceRequest.create(
				daemonHost, Attributes2.SECOND_MEASURE));
		
		Accessor farPublisher = 
			model.lookup(ServiceRequest.create(
				daemonHost, Attributes2.FAR_PUBLISHER));
		
		// create a second port scope
		Scope remotePortScope = new Scope(
			model, 
			daemonHost);
						
		Accessor farMeasure = 
			createMeasure(
				remotePortScope);
		
		// The composite depends on both farPublisher and farMeasure, evaluates them through an
		// OrPredicate and takes a BooleanSetter bound to farPublisher.
		combinedValue = new CompositeValue(
			new Accessor[] { farPublisher, farMeasure },
			new OrPredicate(farPublisher, farMeasure), new BooleanSetter(farPublisher));
				

		addValueSource(firstMeasure);
		addValueSource(secondMeasure);
		addValueSource(combinedValue);
	}	
	
	private static Accessor createMeasure(Scope portScope)
	{
		// create the port base
		OpticalPathModels portBase = new OpticalPathModels(portScope);
		
		return portBase.getFrameView();
	}
	

	/**
	 * Returns the composite accessor built in the constructor.
	 */
	public final Accessor reportLoadFailure()
	{
		return combinedValue;
	}

	public final Accessor getSecondMeasure()
	{
		return secondMeasure;
	}

	public final Accessor getFirstMeasure()
	{
		return firstMeasure;
	}
}
