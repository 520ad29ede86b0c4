/*
 * Callback interface that receives a RemoteService to act on.
 */
package unnamed;

public interface ValueConsumer
{
    void accept(final RemoteService service);
}
