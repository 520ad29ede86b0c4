/*
 * Adapts a PortNode to the Port2 interface by forwarding each Port2 call to one call on the
 * wrapped node, under different names. getName reads the node's configuration value and getId its
 * stable name. getInput and getOutput map to the node's primary and remote locations. isEnabled
 * and isActive report whether the local and remote ends exist. The adapter keeps no state besides
 * the node passed to its constructor.
 */
package wmt.common.framework;

import unnamed.BindScope;
import unnamed.ComponentKey;
import unnamed.ModelListener;

/**
 * Exposes a PortNode as a Port2. Each method delegates to a single node call.
 */
final class ComponentAdapter
implements Port2 {
    
    /**
     * Resolves through the node and then registers the result with that same node, so the caller
     * always receives a view that is already registered.
     */
    public final ViewBase connect(final ComponentKey id, final BindScope mode, boolean required) {
         final ViewBase view = 
            (ViewBase) delegate.resolveComponent(id, 
                    mode, true);
        
        delegate.register((ViewBase) view);
        
        return view;
    }
    
    public final void setListener(final ModelListener listener)
    {
        // The listener is cast to ViewBase, so a ModelListener that does not also implement
        // ViewBase fails here with ClassCastException.
        delegate.attach((ViewBase) listener);
    }
    
    public final String getName()
    {
        return delegate.getConfigValue();
    }
    
    public final String getId()
    {
        return delegate.getName2();
    }
    
    public final Location getInput()
    {
        return delegate.getPrimaryLocation();
    }
    
    public final Location getOutput()
    {
        return delegate.getRemoteLocation();
    }
    
    public final String getDisplayName()
    {
        return delegate.getLocalLabel();
    }
    
    public final String getLabel()
    {
        return delegate.getRemoteLabel();
    }
    
    
    public final boolean isEnabled() {
        return delegate.hasLocalEnd();
    }
    
    public final int countOf(final Channel rules) 
    {
        return delegate.countLocal(rules);
    }
    
    
    public final boolean isActive() {
        return delegate.hasRemoteEnd();
    }
    
    public final int countFor(final Channel rules) 
    {
        return delegate.countRemote(rules);
    }
    
    
    public final ProtectionType getRole() {
        return delegate.getType();
    }
    
    public final TransmissionRate getNodeType() {
        return delegate.getRate();
    }
    
    /**
     * No null check is made, so a null delegate fails only when a forwarding method is first
     * called.
     */
    ComponentAdapter(final PortNode delegate) {
        this.delegate = delegate;
    }
    
    /**
     * @label Wrapped
     */
    private PortNode delegate;
}
