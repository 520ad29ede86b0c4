/*
 * Callback that, only when the owner's model is valid, clears the updating flag and then fires a
 * modelWriteStatus event with a null argument.
 */
package unnamed;

import wmt.common.framework.TerminalServicesEventType;

final class ValidModelRefresher
    implements Callback
{

    ValidModelRefresher(ServicePanel owner)
    {
        super();
		        
        this.owner = owner;
    }

    public final void run()
    {
        if(owner.isModelValid())
        {
            owner.setUpdating(false);
            owner.fireEvent(TerminalServicesEventType.modelWriteStatus, null);
        }
    }

    private ServicePanel owner;

}
