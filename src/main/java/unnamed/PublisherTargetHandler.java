/*
 * Callback interface receiving one PublisherTarget per handle call.
 */
package unnamed;

public interface PublisherTargetHandler
{
    void handle(PublisherTarget publisherTarget);
}
