package wmt.common.framework;

import java.util.Set;

import unnamed.Preconditions;
import unnamed.ContextSession;

/**
 * Gives access to a context session on behalf of an update listener.
 */
public final class ContextHandle {
		
	/** the underlying context */
	private final ContextSession session ;
	
	/**
	 * The listener that attach and detach hand to the session; it is fixed at construction.
	 */
	private final UpdateListener listener ;
	
	static {
		// Constructed for its side effects.
		new ModuleInit() ;
	}

//----------------------------------------------------------------------
// Public constructor
//----------------------------------------------------------------------
	/**
	 * Creates a context data model interface for the given context.
	 */
	public ContextHandle(UpdateListener updateListener, ContextSession session)
	{
		Preconditions.checkNoNulls(session, updateListener) ;
		
		this.session = session ;
		this.listener = updateListener ;
	}
	
//----------------------------------------------------------------------
// Public methods
//----------------------------------------------------------------------
    /**
     * @return The current TransmissionRate.
     */
	public final TransmissionRate getCurrentState() {
		// All getters delegate straight to the session with no caching, so each call reflects the
		// session's current values.
		return this.session.getCurrentState();
	}
	
	/**
	 * Returns the channels of the context.
	 * 
	 * @return the channels
	 */
	public final Channel[] getChannels() {
		return this.session.getChannels();
	}
	
	/**
	 * Returns the index for the given channel.
	 * 
	 * @param channel
	 * @return the index
	 */
	public final int getIndex(Channel channel) {
		return this.session.getIndex(channel);
	}
	
	/**
	 * Returns the name for the given level
	 * 
	 * @param channel
	 * @param i
	 * @return a level name
	 */
	public final String getLevelName(Channel channel, int i) {
		return this.session.getLevelName(channel, i);
	}
	
	/**
	 * Returns the description of the context.
	 */
	public final String getDescription() {
		return this.session.getDescription();
	}
	
	/**
	 * Attaches this update listener to the context source.
	 */
	public final void attach() {
		// Each call adds the listener to the session. Pair it with detach so the session stops
		// notifying it.
		this.session.addListener(this.listener);
	}
	
	/**
	 * Detaches this update listener from the context source.
	 */
	public final void detach() {
		this.session.removeListener(this.listener);
	}
	
	public final ProtectionType[] getItems()
    {
        return this.session.getItems() ;
    }

    /**
     * Returns the set of key values for this model.
     */
    public final Set getKeys()
    {
        return this.session.getKeys() ;
    }

    /**
     * @return False if the model has not been filled in yet.
     */
	public final boolean isReady() {
		return this.session.isReady();
	}

    public final long getTimestamp()
    {
        return this.session.getTimestamp() ;
    }

    /**
     * @return The number of entries in the model.
     */
    public final int getCount()
    {
        return this.session.getCount() ;
    }

    public final TransmissionRate getFirstState()
    {
        return this.session.getFirstState() ;
    }

    public final TransmissionRate getLastState()
    {
        return this.session.getLastState() ;
    }
}
