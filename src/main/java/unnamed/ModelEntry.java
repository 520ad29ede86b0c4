package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

/**
 * Contains an item of the tree and an owner to represent the item.
 */
public final class ModelEntry
{
    /**
     * Not checked for null; every delegating method below requires it.
     */
    private final GroupKind item;
    /**
     * May be null, meaning no persona state applies.
     */
    private final PortRule state;

    /**
     * Instantiates the entry.
     * 
     * @param item
     *                   supplies the item or folder to go into the tree
     * @param state
     *                   supplies the current owner/persona of the item
     */
    public ModelEntry(final GroupKind item, 
                    final PortRule state)
    {
        this.item = item;
        this.state = state;
    }

    /**
     * Returns the item or folder to go into the tree.
     * 
     * @return the item or folder to go into the tree
     */
    public GroupKind getItem()
    {
        return item;
    }

    /**
     * Returns the current owner/persona of the item
     * 
     * @return the current owner/persona of the item
     */
    public PortRule getState()
    {
        return state;
    }

    /**
     * Returns true if the entry is not persona-restricted or the persona-based
     * state is not required
     * 
     * @return true if the entry is not persona-restricted or the persona-based
     *         state is not required
     */
    public boolean isAvailable()
    {
        // True when there is no state or the state is required; any other state gives false.
        if (state == null || state.isRequired())
        {
            return true;
        }

        return false;
    }

    /**
     * Returns true of false to indicate if the item which is selected is
     * read-only or not.
     * 
     * @return true of false to indicate if the item which is selected is
     *         read-only or not
     */
    public boolean isReadOnly()
    {
        return item.isReadOnly();
    }

    /**
     * Finds the property value named by the given key.
     * 
     * @param property
     *                  the name of the property to find
     * 
     * @return the property value named by the given key
     */
    public PhysicalLocation findProperty(final String property)
    {
        return item.find(property);
    }

    /**
     * Returns the user-friendly name of the item to display.
     * 
     * @return the user-friendly name of the item
     */
    public String getName()
    {
        return item.getName();
    }

    /**
     * Returns the wmt.common.framework object id for this entry
     * 
     * @return the wmt.common.framework object id for this entry
     */
    public EventOID getEventId()
    {
        return item.getEventId();
    }

    /**
     * Returns true if the state of the entry is hidden.
     * 
     * @return true if the state of the entry is hidden
     */
    public boolean isActive()
    {
        // True only for a non-null hidden state; a null state gives false.
        if (state != null)
        {
            if (state.isHidden())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true if the item is explicitly unselected.
     * 
     * @return true if the item is explicitly unselected
     */
    public boolean isUnset()
    {
        // Identity comparison, so only the shared UNSET constant matches.
        if (state == PortRule.UNSET)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns true if the item is not read-only or is explicitly unselected.
     * 
     * @return true if the item is not read-only or is explicitly unselected
     */
    public boolean isHidden()
    {
        // True for any writable item; a read-only item gives true only when its state is UNSET.
        if (!item.isReadOnly() || state == PortRule.UNSET)
        {
            return true;
        }

        return false;
    }

    // Other names the callers use.
    public PortRule getRule()
    {
        return state;
    }

    public PortRule getStatus()
    {
        return state;
    }

    /** Whether the terminal type is known. */
    public boolean isValid()
    {
        return state != null && state != PortRule.UNSET;
    }

    public boolean isUnavailable()
    {
        return !isAvailable();
    }

    /** Whether the terminal type allows viewing only. */
    public boolean isRestricted()
    {
        return state != null && state.isReadOnly();
    }

    /** The event id of the terminal's unit (the base of its alarm table). */
    public EventOID getConfiguration()
    {
        return getEventId();
    }

    /** An IDU: its alarm table is 7.4 (an INU's 7.3). */
    public boolean isExtended()
    {
        return item.isIdu();
    }

    /** A basic terminal, which reports without a node controller. */
    public boolean isStandalone()
    {
        return state == Status.BASIC;
    }

    /** The terminal type: its features are supported unless it is unlicensed (read-only). */
    public PortRule getCapabilities()
    {
        return state;
    }

    public GroupKind getSystemInfo()
    {
        return item;
    }

    // The names the model factories read the same values by: the unit the sensors report on, and
    // whether its alarm table is the 7.4 one.
    public GroupKind getAddress()
    {
        return item;
    }

    public GroupKind getId()
    {
        return item;
    }

    public GroupKind getBandwidth()
    {
        return item;
    }

    public boolean isNewGeneration()
    {
        return isExtended();
    }

    public boolean isSecondary()
    {
        return isExtended();
    }

    /** The slots of the unit kind. */
    public wmt.common.framework.PhysicalLocation[] getSlots()
    {
        return getSystemInfo().getLocations();
    }

    /** The terminal's topology: its kind of unit, which holds the locations. */
    public GroupKind getTopology()
    {
        return item;
    }
}
