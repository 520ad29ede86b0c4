package unnamed;

import wmt.common.framework.Severity;

/**
 * Pairs a severity with a textual description.
 */
public final class DescribedSeverity implements Marker
{
  /** A textual description of the severity. */
  private final String _description;

  /** The described severity. */
  private final Severity _severity;

  public DescribedSeverity(String description, Severity severity)
  {
    _description = description;
    _severity = severity;
  }

  /**
   * equals and hashCode are both delegated to ReflectionUtil. Keep them paired so that equal
   * instances always produce equal hash codes.
   */
  public final boolean equals(Object obj)
  {
    return ReflectionUtil.equalsByFields(this, obj);
  }

  public final int hashCode()
  {
    return ReflectionUtil.hashCodeOf(this);
  }

  public final String getDescription()
  {
    return _description;
  }

  public final Severity getSeverity()
  {
    return _severity;
  }
}
