/*
 * Handles the result of a model service call for one ServiceComponentBase. On SUCCESS, or on
 * SUCCESS_WITH_WARNINGS with assertions disabled, it resets the model state, notifies change
 * listeners, runs the post-update hook and reports status 0. On FAILURE or FAILURE_NOT_RESPONDING
 * it reports status 2 with the messages, and any other result fails an assertion.
 */
package wmt.common.framework;

import java.util.Arrays;

final class ModelUpdateHandler implements ServiceResultHandler
{
  // Follows the assertion status of ServiceComponentBase.
  private static boolean assertionsDisabled = !ServiceComponentBase.class.desiredAssertionStatus();
  private ServiceComponentBase model;

  /**
   * Reached only through the package-level constructor at the end; the byte exists only to give
   * this signature its own shape.
   */
  private ModelUpdateHandler(ServiceComponentBase model, byte unused)
  {
    this.model = model;
  }

  public final void handleEvent(ServiceResult result, String[] messages) {
    if (result == ServiceResult.SUCCESS) {
      finishUpdate();
    }
    else if (result == ServiceResult.SUCCESS_WITH_WARNINGS) {
      // With assertions enabled, a warning result becomes an AssertionError carrying the messages,
      // so finishUpdate is not reached.
      if (!assertionsDisabled) {
        throw new AssertionError(Arrays.asList(messages));
      }

      finishUpdate();
    }
    else if ((result == ServiceResult.FAILURE) || (result == ServiceResult.FAILURE_NOT_RESPONDING)) {
      ServiceComponentBase.notifyStatus(this.model, 2, messages);
    } else if (!assertionsDisabled)
      throw new AssertionError();
  }

  /**
   * Listeners are told of the change only after the state reset, and the final status 0 comes
   * last.
   */
  private void finishUpdate()
  {
    ServiceComponentBase.resetState(this.model, false, false);

    this.model.notifyModelChangeListeners(null, null);
    this.model.afterModelUpdate();

    ServiceComponentBase.notifyStatus(this.model, 0, null);
  }

  ModelUpdateHandler(ServiceComponentBase model)
  {
    this(model, (byte)0);
  }
}
