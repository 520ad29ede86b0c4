package wmt.radiodist.app;

import unnamed.ValueConsumer;
import unnamed.RemoteService;

import wmt.common.app.ResourceType;

/** Opens a session of the client at each address it receives (the IDU partner's). */
final class TerminalAddressListener implements ValueConsumer
{
    TerminalAddressListener(ProtectionManager protection)
    {}

    public final void accept(RemoteService val)
    {
        // Called once per value received; every address, repeats included, opens a session.
        ResourceType.remember(val);
    }
}
