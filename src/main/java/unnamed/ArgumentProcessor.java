/*
 * A callback that receives a target object together with an array of Accessors to work on.
 */
package unnamed;

public interface ArgumentProcessor {
    public void process(Object target, Accessor[] accessors);
}
