/*
 * A connection exception that always carries the fixed message "Incompatible software version".
 */
package wmt.common.framework;

public final class IncompatibleVersionNotice extends ConnectionException{

	public IncompatibleVersionNotice() {
		super("Incompatible software version");
	}

}
