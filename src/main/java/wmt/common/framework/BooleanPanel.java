/*
 * Wraps the given BooleanSource in a BooleanModel and gives that model's holder to the panel, so
 * isChecked reads the same holder the panel uses.
 */
package wmt.common.framework;

import unnamed.BooleanModel;
import unnamed.BooleanSource;
import unnamed.NamedPanel;

/**
 * A <code>NamedPanel</code> implementing <code>Checkable</code>.
 */
public final class BooleanPanel
	extends NamedPanel
	implements Checkable
{
    private BooleanModel model ;
    
    public BooleanPanel(NamedContainer parent, BooleanSource model)
    {
        super(parent, null) ;
        this.model = new BooleanModel(model) ;
        this.setValueHolder(this.model.getHolder()) ;
    }
    
    public final boolean isChecked()
    {
        // Throws if the holder's value is null or not a Boolean.
        return ((Boolean) this.model.getHolder().getValue()).booleanValue() ;
    }
}
