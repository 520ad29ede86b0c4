/*
 * Single-method contract for objects that expose a text string through getText.
 */
package unnamed;

public interface Labeled {

    public abstract java.lang.String getText();
}
