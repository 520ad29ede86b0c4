/*
 * Checked exception whose subclasses produce a TextReport, either by default or from a given
 * string.
 */
package wmt.common.framework;

public abstract class ResolutionException extends Exception {
	
    public ResolutionException(String message) {
        super(message);
    }

    public abstract TextReport resolveDefault();

    public abstract TextReport resolve(String s);
}
