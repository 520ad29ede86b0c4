package unnamed;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/** Runs a test class against its own terminal stand-in: connected before its tests, closed after them. */
class TerminalStandIn implements BeforeAllCallback, AfterAllCallback {
    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        TerminalModelTest.connect();
    }

    @Override
    public void afterAll(ExtensionContext context) {
        TerminalModelTest.disconnect();
    }
}
