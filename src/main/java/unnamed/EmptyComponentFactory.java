/*
 * Returns a fresh BackgroundTaskRunner on each call, whatever owner factory it was given.
 */
package unnamed;

import wmt.common.components.BackgroundTaskRunner;

final class EmptyComponentFactory implements ComponentSource {
   EmptyComponentFactory(final BaseFactory owner) {}

   public final BackgroundTaskRunner getComponent() {
      return new BackgroundTaskRunner();
   }
}
