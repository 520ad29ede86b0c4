/*
 * Callback interface that receives component keys, one per accept call.
 */
package unnamed;

public interface Acceptor
{
    public abstract void accept(ComponentKey key);
}
