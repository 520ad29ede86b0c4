/*
 * Holds a maximum size and a count of possibilities, and is compared and hashed by both values.
 */
package unnamed;

import java.awt.Dimension;

public final class SizeOptions implements Marker {
  private final Dimension _maxSize;
  private final int _numberOfPossibilites;

  /**
   * @throws NullPointerException if <code>maxSize</code> is null
   */
  public SizeOptions(Dimension maxSize, int numberOfPossibilities) {
    // Rejecting null here means the null branches in equals and hashCode never apply.
    if (maxSize == null) throw new NullPointerException();
    _maxSize = maxSize;
    _numberOfPossibilites = numberOfPossibilities;
  }

  /**
   * Returns the stored Dimension itself, so a caller that changes it also changes equality and
   * hash.
   */
  public final Dimension getMaxSize() { return _maxSize; }
  public final int getNumberOfPossibilites() { return _numberOfPossibilites; }

  
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SizeOptions)) return false;

    final SizeOptions pixelSize = (SizeOptions)o;

    if (_numberOfPossibilites != pixelSize._numberOfPossibilites) return false;
    if (_maxSize != null ? !_maxSize.equals(pixelSize._maxSize) : pixelSize._maxSize != null) return false;

    return true;
  }

  public final int hashCode() {
    int result = _maxSize != null ? _maxSize.hashCode() : 0;
    // Example: a dimension hash h and a count of 3 give 31 * h + 3.
    result = 31 * result + _numberOfPossibilites;
    return result;
  }

}
