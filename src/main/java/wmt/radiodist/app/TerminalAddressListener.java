package wmt.radiodist.app;

import unnamed.ValueConsumer;
import unnamed.RemoteService;

import wmt.common.app.ResourceType;

/** Stores each address it receives in the address preferences. */
final class TerminalAddressListener implements ValueConsumer
{
    TerminalAddressListener(ProtectionManager protection)
    {}

    public final void accept(RemoteService val)
    {
        // Called once per value received; every address, repeats included, is remembered.
        ResourceType.persist(val);
    }
}
