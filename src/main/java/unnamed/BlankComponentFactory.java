/*
 * Hands out a new BackgroundTaskRunner on every call and ignores the owner factory.
 */
package unnamed;

import wmt.common.components.BackgroundTaskRunner;

final class BlankComponentFactory implements ComponentSource {
   BlankComponentFactory(final BaseFactory owner) {}

   public final BackgroundTaskRunner getComponent() {
      return new BackgroundTaskRunner();
   }
}
