/*
 * Interface for objects that accept ErrorReport values and say whether they are ready.
 */
package wmt.common.framework;

public interface Acceptor {
	
    void accept(ErrorReport report);

    boolean isReady();
    
}
