package unnamed;

/**
 * A selectable duration option.
 *
 *
 */
 final class DurationOption
  {
  /**
   * Package-visible and not final, so it can change after construction; equals and hashCode read
   * it.
   */
  int seconds;

  private boolean recommended;

  /**
   * Creates a new duration option.
   *
   * @param seconds     The value, in seconds, of the option.
   * @param recommended Whether the option is the recommended one.
   */
  public DurationOption(final int seconds,
                        final boolean recommended)
    {
    this.seconds     = seconds;
    this.recommended = recommended;
    }

  /**
   * Gets the option as a string containing the magnitude of the option. If the seconds are divisible by 60, the value
   * of the option will be suffixed with " minute(s)". Otherwise, "seconds" it is.
   *
   */
  @Override
  public final String toString()
    {
    StringBuffer b = new StringBuffer();
    // Whole minutes are shown as minutes, for example 120 gives 2, and 90 is shown as seconds.
    // Zero also counts as whole minutes.
    if (seconds % 60 == 0)
      {
      int minutes = seconds / 60;

      b.append(minutes).append(TextUtil.pluralize(minutes, " minute"));
      }
    else
      {
      b.append(seconds).append(TextUtil.pluralize(seconds, " second"));
      }

    if (recommended)
      {
      b.append(" (Recommended)");
      }

    return b.toString();
    }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public final boolean equals(final Object obj)
    {
    if (this == obj)
      {
      return true;
      }
    if (obj == null || getClass() != obj.getClass())
      {
      return false;
      }
    final DurationOption other = (DurationOption) obj;
    // The recommended flag is part of equality, so 60 seconds recommended differs from 60 seconds
    // not recommended.
    if (this.recommended != other.recommended)
      {
      return false;
      }
    if (this.seconds != other.seconds)
      {
      return false;
      }
    return true;
    }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#hashCode()
   */
  @Override
  public final int hashCode()
    {
    final int PRIME = 29;
    int result = 0;
    // For example, 60 seconds recommended gives 29 * 60 + 1 = 1741.
    result = PRIME * result + this.seconds;
    result = PRIME * result + (this.recommended ? 1 : 0);
    return result;
    }
  }
