package unnamed;

/**
 * An Operation that returns the common value if all values are equal, the specified default value
 * otherwise.
 *
 */
final class AllEqualOperation implements Operation {

  /**
   * The value returned when the values differ
   */
  private final Object defaultValue;

  /**
   * Values to check
   */
  private final FilteredItems[] values;

  /**
   * Creates a operation that resolves whether the specified accessors are in sync.
   *
   * @param defaultValue a value representing an invalid panel value
   * @param values       a non-null list of accessors to check
   */
  public AllEqualOperation(Object defaultValue, FilteredItems... values) {
    // The varargs array is stored as given.
    this.defaultValue = defaultValue;
    this.values = values;
  }

  /**
   * The accessors passed to the constructor
   */
  public final OutputTarget[] getOperands() {
    return values;
  }

  /**
   * Returns either the default value or the value shared by all of the entries.
   */
  public final Object operate() {
    // At least one list is required and the first list must be non-empty. Its first element is the
    // reference and must be non-null.
    Object value = values[0].get().get(0);

    // For example, lists [A, A] and [A] give A, while [A, B] gives the default. Empty lists do not
    // change the result.
    for (FilteredItems list : values)
      for (int i = 0; i < list.getSize(); i++)
        if (!value.equals(list.getValue(i)))
          return defaultValue;

    return value;
  }

  /**
   * Sets every entry of every list to the given value.
   *
   * @param o the value to set
   */
  public final void inverse(Object o) {
    // Writes o into every entry of every list, making all entries equal.
    for (FilteredItems list : values)
      for (int i = 0; i < list.getSize(); i++)
        list.setValue(i, o);
  }
}
