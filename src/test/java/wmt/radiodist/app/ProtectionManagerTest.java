package wmt.radiodist.app;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import unnamed.RemoteService;
import unnamed.TerminalStandIn;
import wmt.common.app.TerminalSettings;

/** The start's unit protection state (what puts the protection actions in the main menu), against the stand-in. */
@ExtendWith(TerminalStandIn.class)
class ProtectionManagerTest
{
    @Test
    void theUnitProtectionStateIsReadFromTheTerminal() throws Exception
    {
        TerminalSettings settings = new TerminalSettings();
        settings.setAddress(new RemoteService("127.0.0.1"));
        settings.load();
        ProtectionManager protection = new ProtectionManager(settings.getControlTarget());
        // Binding throws IllegalStateException when the terminal's unit protection never gets ready
        // (the main window then keeps the login window's size); this terminal is no protected pair.
        assertFalse(protection.getProtection().isReady());
    }
}
