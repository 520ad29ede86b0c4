package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.app.AddressResolver;
import wmt.common.app.RadioEndpoint;

/**
 * The applications (terminal endpoints) known to the program: each is resolved with the
 * registry's resolver, registered, and its service launched.
 */
public abstract class ApplicationRegistry {
    final AddressResolver resolverContext;
    private final List apps = new ArrayList();

    protected ApplicationRegistry(AddressResolver resolverContext) {
        Preconditions.checkNoNulls(resolverContext);
        this.resolverContext = resolverContext;
    }

    /** Adds the application once. */
    void registerApp(RadioEndpoint app) {
        if (!apps.contains(app)) {
            apps.add(app);
        }
    }

    /** Starts the service of a registered application. */
    abstract void launchService(RadioEndpoint app);
}
