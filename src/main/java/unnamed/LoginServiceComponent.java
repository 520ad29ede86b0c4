package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The LOGIN_SERVICE model: the terminal session its request keeps, available once the request has
 * read it.
 */
public final class LoginServiceComponent extends ServiceComponentBase
{
    public LoginServiceComponent(ServiceDescriptor descriptor)
    {
        super(descriptor);
    }

    public boolean isAvailable()
    {
        return isModelValid();
    }
}
