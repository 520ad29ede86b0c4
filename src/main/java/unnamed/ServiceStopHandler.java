/*
 * Ignores both the manager and each received value; every value stops the service of the shared
 * ServiceController.
 */
package unnamed;

final class ServiceStopHandler
        implements ValueReceiver
{
    ServiceStopHandler( final ConfigurationSink manager) {
    }

    public final void onValue( final Object arg) {
        ServiceController.getInstance().stopService();
    }
}
