/*
 * A service component base that is also a model listener, adding no members of its own.
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;

final class ModelAdapter extends ServiceComponentBase
    implements ModelListener

{
}
