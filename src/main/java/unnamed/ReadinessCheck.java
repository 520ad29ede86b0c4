/*
 * Adds isAvailable and isInitialized queries to a ValidatableModel.
 */
package unnamed;

import wmt.common.framework.ValidatableModel;

public interface ReadinessCheck extends ValidatableModel {

   boolean isAvailable();

   boolean isInitialized();
}
