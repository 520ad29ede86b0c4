package unnamed;

import wmt.common.framework.Dependency;

import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceComponentBase;

/**
 * A model that tracks a numeric state level and takes its validity from an
 * availability flag.
 */
public final class ValidityCheckedModel extends ServiceComponentBase
    implements ModelConfig, Dependency,
    StatusProvider, StatefulModel {
  /**
   * The current state of the model.
   */
  private int state = -1;

  /**
   * The source of validity checks. 
   */
  private final AvailabilityFlag validator;

  /**
   * The current validity status of the model.
   */
  private boolean modelValid = false;

  /**
   * Creates a new model with the specified id and validator.
   * 
   * @param id the id of the model
   * @param validator the validator for this instance
   */
  public ValidityCheckedModel(ServiceDescriptor id, AvailabilityFlag validator) {
    super(id);

    // A null validator is rejected before it is registered as a dependency.
    Preconditions.checkNoNulls(validator);

    this.validator = validator;
    this.addServiceDependencies(this.validator);
  }

  /**
   * Indicates if the model is loaded. The model is loaded if the state of the
   * model is at least 6.
   * 
   * @return true if the model is loaded, false otherwise
   */
  public final boolean isModelLoaded() {
    // State levels are ordered thresholds: valid 2, loaded 6, editable 11, dirty 18, ready 19,
    // saving 24. A higher state implies every lower one, so state 19 is valid, loaded, editable,
    // dirty and ready but not saving. The initial state -1 meets none of them.
    return this.hasStateAtLeast(6);
  }

  /**
   * Indicates if the model is valid. The model is valid if the state of the
   * model is at least 2.
   * 
   * @return true if the model is valid, false otherwise
   */
  public final boolean isValid() {
    return this.hasStateAtLeast(2);
  }

  /**
   * Indicates if the model is ready. The model is ready if the state of the
   * model is at least 19.
   * 
   * @return true if the model is ready, false otherwise
   */
  public final boolean isReady() {
    return this.hasStateAtLeast(19);
  }

  /**
   * Indicates if the model is currently editable. The model is editable if the
   * state of the model is at least 11.
   * 
   * @return true if the model is editable, false otherwise
   */
  public final boolean isEditable() {
    return this.hasStateAtLeast(11);
  }

  /**
   * Indicates if the model is currently saving. The model is saving if the
   * state of the model is at least 24.
   * 
   * @return true if the model is saving, false otherwise
   */
  public final boolean isSaving() {
    return this.hasStateAtLeast(24);
  }

  /**
   * Indicates if the model is currently dirty. The model is dirty if the state
   * of the model is at least 18.
   * 
   * @return true if the model is dirty, false otherwise
   */
  public final boolean isDirty() {
    return this.hasStateAtLeast(18);
  }

  /**
   * Indicates if the state of the model is at least statusIndex.
   * 
   * @return true if the state has reached the given level
   */
  private boolean hasStateAtLeast(int statusIndex) {
    if (this.state >= statusIndex) {
      return true;
    }
    return false;
  }

  /**
   * Overridden call back for updating modelValid from the validity source.
   */
  protected final void refreshValidity() {
    // Both checks must pass. The flag is set before delegating, so anything the superclass reads
    // through isDataValid sees the new value.
    this.modelValid = (this.validator.isModelValid() &&
                             this.validator.isAvailable());

    // Then let the superclass update
    super.refreshValidity();
  }

  /**
   * Returns the current validity of this model.
   * 
   * @return true if the model is valid, false otherwise
   */
  protected final boolean isDataValid() {
    // Separate from isValid, which depends only on the state level.
    return this.modelValid;
  }

  /**
   * Sets the new state for this model.
   * 
   * @param flag the state of the model
   */
  public final void setState(int flag) {
    // Ensure the value is not negative
    Preconditions.checkRange(flag, 0);

    // Negative values are rejected above, so the initial -1 cannot be set again. An unchanged
    // state sends no notification.
    if (this.state != flag) {
      this.state = flag;
      this.notifyModelChangeListeners();
    }
  }
}
