/*
 * A Swing Action that does nothing: it reports itself disabled and holds no values. It ignores
 * stored values, the enabled flag and listeners, and does no work when performed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

final class NoOpAction 
implements Action
{
    public final Object getValue(String key)
    {
        return(null);
    }
    
    public final void putValue(String key, Object value) 
    {
    // NO-OP
    }
    
    public final void setEnabled(boolean enabled) 
    {
    // NO-OP
    }
    
    public final boolean isEnabled()
    {
        // Always false, because setEnabled ignores its argument and so can never change it.
        return(false);
    }
    
    public final void addPropertyChangeListener(PropertyChangeListener listener) 
    {
    // NO-OP
    }
    
    public final void removePropertyChangeListener(PropertyChangeListener listener) 
    {
    // NO-OP
    }
    
    public final void actionPerformed(ActionEvent event) 
    {
    // NO-OP
    }

} // of NoOpAction
