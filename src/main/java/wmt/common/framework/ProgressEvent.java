package wmt.common.framework;

import java.util.Arrays;
import java.util.EventObject;

/**
 * Reports progress of an operation.
 */
public final class ProgressEvent extends EventObject implements Cloneable
{    
    // Fields

    private int          type;

    /**
     * A new event starts with type 0, zero counts and no details.
     */
    private int          totalToComplete = 0;

    private int          completed = 0;

    private String[]     details = null;

    // Constructors

    /** 
     * Constructor takes source of event.
     */
    public ProgressEvent(Object source)
    {
        super(source);
    }

    // Public Methods

    /**
     * Returns the type of the progress event.
     */
    public final int getType()
    {
        return this.type;
    }

    /**
     * Sets the type of the progress event.
     */
    public final void setType(int type)
    {
        this.type = type;
    }

    /**
     * Returns how many units are total to complete.
     */
    public final int getTotalToComplete()
    {
        return this.totalToComplete;
    }

    /**
     * Sets how many units are total to complete */
    public final void setTotalToComplete(int totalToComplete)
    {
        this.totalToComplete = totalToComplete;
    }

    /**
     * Returns how many units have completed so far.
     */
    public final int getCompleted()
    {
        return this.completed;
    }

    /**
     * Sets how many units have completed so far.
     */
    public final void setCompleted(int completed)
    {
        this.completed = completed;
    }

    /**
     * Returns a <code>boolean</code> indicating whether the event has completed (<code>true</code>).
     */
    public final boolean isComplete()
    {
        // Codes 2 and 3 count as succeeded, 4 and 5 as failed. Any other code is incomplete, and
        // the assertion expects it to be 0 or 1.
        boolean complete = this.isSucceeded() || this.isFailed(); 

        assert complete || this.type == 0 || this.type == 1;
        
        return complete;
    }

    /**
     * Returns a <code>boolean</code> indicating whether the event has succeeded (<code>true</code>).
     */
    public final boolean isSucceeded()
    {
        return this.type == 2 || this.type == 3;
    }

    /**
     * Returns a <code>boolean</code> indicating whether the event has failed (<code>true</code>).
     */
    public final boolean isFailed()
    {
        return this.type == 5 || this.type == 4;
    }

    /**
     * Returns a <code>boolean</code> indicating whether the event has details (<code>true</code>) or not.
     */
    public final boolean hasDetails()
    {
        // An empty details array counts the same as none.
        return this.details != null && this.details.length > 0;
    }

    /**
     * Sets the details for this event.
     */
    public final void setDetails(String[] details)
    {
        // The array is stored as given, without a copy, so later changes by the caller show
        // through.
        this.details = details;
    }

    /**
     * Returns the details for this event.
     */
    public final String[] getDetails()
    {
        return this.details;
    }

    public final Object clone()
    {
        // Unlike setDetails, the clone gets its own copy of the details array; the source object
        // itself is shared.
        ProgressEvent theClone = new ProgressEvent(this.getSource());

        theClone.completed = this.completed;
        theClone.type = this.type;
        theClone.totalToComplete = this.totalToComplete;
        
        if (this.details != null)
        {        
            theClone.details = new String[this.details.length];
            System.arraycopy(this.details, 0, theClone.details, 0, this.details.length);
        }
        
        return theClone;
    }
    
    public final boolean equals(Object compareObject)
    {
        if (this == compareObject)
            return true;

        if(!(compareObject instanceof ProgressEvent))
            return false;

        ProgressEvent compareEvent = (ProgressEvent)compareObject;
        
        // Sources compare by identity, while details below compare by content.
        if (this.getSource() != compareEvent.getSource())
            return false;
        
        if (this.completed != compareEvent.completed)
            return false;
        
        if (this.type != compareEvent.type)
            return false;

        if (this.totalToComplete != compareEvent.totalToComplete)
            return false;
        
        if (!Arrays.equals(this.details, compareEvent.details))
            return false;
        
        return true;
    }

    public final int hashCode()
    {
        // Source and details are left out, which stays consistent with equals. Example: type 2,
        // total 10, completed 4 gives (2*29+10)*29+4 = 1976.
        return ((this.type * 29 + this.totalToComplete) * 29 + this.completed);
    }

    public final String toString() {
        return new StringBuffer().append(super.toString()).append(" [completed=")
            .append(this.completed).append(" totalToComplete=").append(this.totalToComplete).append(" type=").append(this.type).append("]").toString();
    }
}
