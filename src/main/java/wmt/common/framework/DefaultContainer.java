package wmt.common.framework;

/**
 * Service failure that is always created with the flag set.
 * 
 */
public final class DefaultContainer extends TextReport {
 
    /**
     * Both constructors pass true, so the flag is always set for this type.
     */
    public DefaultContainer() {
		super(true);
	}
	
	public DefaultContainer(String string) {
		super(true, string);
	}
}
