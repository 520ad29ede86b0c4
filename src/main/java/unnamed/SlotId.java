package unnamed;

/**
 * An immuatable value object to represent the id of a slot location.
 */
public final class SlotId implements Comparable
{
    private String label;
    private String key;
    private int slotNumber;

    /**
     * Constructor.
     *
     * @param slotNumber The number of the slot, from 1 to 10.
     */
    public SlotId(final int slotNumber)
    {
        // Only slots 1 to 10 are accepted; anything else throws without a message.
        if (slotNumber < 1 || slotNumber > 10)
        {
            throw new IllegalArgumentException();
        }

        this.slotNumber = slotNumber;
        // Label and key are derived from the number; for example, 3 gives "Slot 3" and "slot3".
        this.label = "Slot " + slotNumber;
        this.key = "slot" + slotNumber;
    }

    /**
     * Converts a string to a slot ID.
     *
     * @param idString The idString to be converted.
     *
     * @return The SlotId.
     */
    public static SlotId fromString(final String idString)
    {
        // Matching is case-insensitive, so "Slot3" and "SLOT3" both parse. A null string throws
        // NullPointerException here.
        String idLower = idString.toLowerCase();
        if (!idLower.startsWith("slot"))
        {
            throw new IllegalArgumentException("Context ID is not valid: " + idLower);
        }

        try
        {
            // The rest of the text after "slot" must be an integer. For "slot" alone or "slot x",
            // the NumberFormatException becomes an IllegalArgumentException. The constructor
            // rejects "slot11" without a message.
            return new SlotId(Integer.parseInt(idLower.substring("slot".length())));
        }
        catch (NumberFormatException ex)
        {
            throw new IllegalArgumentException("Context ID is not valid: " + idLower);
        }
    }

    /**
     * Compares this Context ID to the specified object.  The result is <code>true</code>
     * if and only if the argument is an instance of <code>SlotId</code> that represents
     * the same id as this.
     *
     * @param o @ The object to compare this <code>SlotId</code> against.
     *
     * @return <code>true</code> if the <code>SlotId</code> are equal; <code>false</code> otherwise.
     *
     * @see #hashCode()
     */
     public final boolean equals(final Object o)
     {

      //  Test for the same reference
      if (this == o)
      {
          return true;
      }

      //  Test for type
      if (!(o instanceof SlotId))
      {
          return false;
      }

      final SlotId test = (SlotId) o;
      // Key and label both derive from slotNumber, so two ids are equal exactly when their numbers
      // are.
      if (this.key != null ? !this.key.equals(test.key) : test.key != null)
      {
          return false;
      }

      if (this.label != null ? !this.label.equals(test.label) : test.label != null)
      {
          return false;
      }

      return true;
    }

    /**
     * Generates the hash code for the value object
     *
     * @return @ The hash code value.
     *
     * @see #equals(Object)
     */
    public final int hashCode()
    {
        int hash;
        hash = label != null ? label.hashCode() : 0;
        hash = 29 * hash + (key != null ? key.hashCode() : 0);

        return hash;
    }

    /**
     * Gets the key for this slot.
     *
     * @return the key for this slot.
     */
    public final String getKey()
    {
        return key;
    }

    /**
     * Returns the display label for this slot.
     *
     * @return The display label for this slot.
     */
    public final String toString()
    {
        return label;
    }

    /**
     * Compare this object with the specified object for order.
     * Returns a negative integer, zero, or a positive integer as the
     * specified Object is greater than, equal to, or less than this Object.
     *
     * @param o The target object to compare to.
     *
     * @return The comparison result.
     */
    public final int compareTo(final Object o)
    {
        // Ordering uses the number, so slot 2 sorts before slot 10 even though "slot10" sorts
        // first as a string. A non-SlotId argument throws ClassCastException.
        return new Integer(slotNumber).compareTo(new Integer(((SlotId) o).slotNumber));
    }
}
