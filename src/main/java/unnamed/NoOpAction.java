package unnamed;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

/**
 * An Action that is always disabled and keeps nothing. getValue always returns null, setEnabled
 * and listener calls are ignored, and actionPerformed does nothing.
 */
final class NoOpAction 
implements Action
{
    public final Object getValue(String paramString)
    {
        return(null);
    }
    
    public final void putValue(String paramString, Object paramObject) 
    {
    // NO-OP
    }
    
    public final void setEnabled(boolean paramBoolean) 
    {
    // NO-OP
    }
    
    public final boolean isEnabled()
    {
        return(false);
    }
    
    public final void addPropertyChangeListener(PropertyChangeListener paramPropertyChangeListener) 
    {
    // NO-OP
    }
    
    public final void removePropertyChangeListener(PropertyChangeListener paramPropertyChangeListener) 
    {
    // NO-OP
    }
    
    public final void actionPerformed(ActionEvent paramActionEvent) 
    {
    // NO-OP
    }

} // of NoOpAction
