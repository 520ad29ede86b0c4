package unnamed;

/**
 * A BidirectionalMap that adds no behavior of its own.
 */
public final class DefaultContainer extends BidirectionalMap{

	public DefaultContainer(){
		super();
	}
}
