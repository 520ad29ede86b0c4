package unnamed;

/**
 * A BidirectionalMap that adds no behavior of its own.
 */
public final class DefaultContainer extends BidirectionalMap{

	public DefaultContainer(){
		super();
	}

	/** Another name a caller uses for associate. */
	public void put(Object object, ComponentHost2 host) {
		associate(object, host);
	}
}
