/*
 * Ignores both the manager passed in and each received value; every value only signals that the
 * debug service start is complete.
 */
package unnamed;

import wmt.common.framework.AbstractService;

final class DebugStartHandler
        implements ValueReceiver
{
    DebugStartHandler( final ConfigurationSink manager) {
    }

    public final void onValue( final Object arg) {
        AbstractService.startDebugServiceComplete();
    }
}
