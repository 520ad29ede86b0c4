/*
 * Reports the framework's shared default location from ComponentContext as its location.
 */
package unnamed;

import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.Location;

final class DefaultLocationProvider implements Changeable {
   public final Location getLocation() {
      return ComponentContext.defaultLocation;
   }
}
