package wmt.common.framework;

/**
 * Something that can be available or not.
 */
public interface Availability {
	
	public boolean isAvailable() ; 
}
