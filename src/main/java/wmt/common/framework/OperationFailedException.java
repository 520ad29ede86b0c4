/*
 * A checked exception whose only content is the message text the caller supplies.
 */
package wmt.common.framework;

public final class OperationFailedException extends Exception{
	public OperationFailedException(String text){
		super(text);
	}
}
