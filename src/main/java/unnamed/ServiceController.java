package unnamed;

import wmt.common.framework.AbstractService;
import wmt.common.framework.EmptyServiceDetails;
import wmt.common.framework.NamedTypeBinding;

/**
 * The controller service that a menu item stops (ServiceStopHandler): stopping it is the
 * framework's stop of a service (its clients let go and its flags reset, as when no client needs
 * it any more), so the models that depend on it find it unavailable.
 */
public final class ServiceController extends AbstractService {
    private static final ServiceController INSTANCE = new ServiceController();

    private ServiceController() {
        super(new NamedTypeBinding("Service Controller", new EmptyServiceDetails()));
    }

    public static ServiceController getInstance() {
        return INSTANCE;
    }

    public void stopService() {
        super.stopService();
    }
}
