package unnamed;

import wmt.common.framework.Dependency;
import wmt.common.framework.ServiceInterface;

/**
 * The terminal's routes as the interfaces screen shows them: a caption and the interface the
 * default route takes.
 */
public interface RouteTable extends ServiceInterface, Dependency
{
    String getHeader();

    /** The default route's interface, or null while there is none. */
    Object getSelection();
}
