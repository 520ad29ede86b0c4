/*
 * Declares one method that maps any object to an AlarmSet2.
 */
package wmt.common.framework;

public interface Resolver {
	
	public AlarmSet2 resolve(Object obj) ;
}
