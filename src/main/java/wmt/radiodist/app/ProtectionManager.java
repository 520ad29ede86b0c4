package wmt.radiodist.app;

import java.util.HashSet;
import java.util.Set;

import unnamed.ConfigurationSink;
import unnamed.ContextBinder;
import unnamed.ControlTarget;
import unnamed.Context;
import unnamed.ManagedSettings;
import unnamed.ModelIdentifier;
import unnamed.Preconditions;
import unnamed.SettingsModel;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerEventListener;

/** Gives access to the terminal's status and unit protection models. */
final class ProtectionManager implements TrackerEventListener
{
    private ControlTarget context;
    private final Context protectionKey;
    private final Context statusKey;
    private SettingsModel status;
    private ManagedSettings protection;
    private Set registered = new HashSet();

    public ProtectionManager(ControlTarget context)
    {
        // Rejects a null target before any request is started.
        Preconditions.checkNoNulls(context);
        this.context = context;
        // Both requests start here, but neither is bound until a getter first calls register for
        // its key.
        statusKey = this.context.startRequest(new ModelIdentifier[]
                                             { RadioWmtBuilderInternal.statusPolicy }, null);
        protectionKey = this.context.startRequest(new ModelIdentifier[]
                                                 { RadioWmtBuilderInternal.protectionPolicy }, null);
        // The casts assume these model types; any other type throws ClassCastException during
        // construction.
        status = (SettingsModel)statusKey.get(RadioWmtBuilderInternal.statusPolicy);
        protection = (ManagedSettings)protectionKey.get(RadioWmtBuilderInternal.protectionPolicy);
    }


    /** Binds the request once; throws IllegalStateException if binding fails. */
    private void register(Context key)
    {
        // Binds each key at most once; a failed bind throws before the key is recorded, so the
        // next call tries again.
        if (!registered.contains(key))
        {
            if (!ContextBinder.bind(context, key, this))
            {
                throw new IllegalStateException();
            }
            // Runs once per newly bound key, so twice once both keys are bound.
            context.register(this);
            registered.add(key);
        }
    }


    /** A request of the target failed: the keys are bound again when next read. */
    public final void trackerEventArrived(ProgressEvent event)
    {
        if (event.isFailed())
        {
            registered.clear();
        }
    }


    /**
     * Returns the unit protection settings.
     */
    public final ManagedSettings getProtection()
    {
        register(protectionKey);
        return protection;
    }


    /** False unless logged in; otherwise whether the protection settings are ready. */
    public final boolean isUnitProtected()
    {
        // Returns before binding the protection request when not logged in.
        if (!isLoggedIn())
        {
            return false;
        }
        register(protectionKey);
        return protection.isReady();
    }


    /**
     * Reads the state from the status model.
     */
    public final boolean isLoggedIn()
    {
        register(statusKey);
        // The logged-in state is read from the status model's read-only flag.
        return status.isReadOnly();
    }


    /**
     * Reads the lock state from the protection settings.
     */
    public final boolean isUsageLocked()
    {
        register(protectionKey);
        return protection.isLocked();
    }


    /**
     * Binds the protection settings into the menu; addresses they report are stored through
     * TerminalAddressListener.
     */
    public final void populateMenu(ConfigurationSink menu)
    {
        getProtection().bindTo(menu, new TerminalAddressListener(this));
    }
}
