/*
 * Update listener that casts each event's source to ValidatableModel and hands it to the owning
 * ServicePanel's onModelChanged. A source of another type throws ClassCastException.
 */
package unnamed;

final class ModelChangeForwarder2
    implements wmt.common.framework.UpdateListener
{

    ModelChangeForwarder2(ServicePanel owner)
    {
        super();
		        
        this.owner = owner;
    }

    public final void modelChanged(wmt.common.framework.AttributedEvent eventobject)
    {
        owner.onModelChanged((wmt.common.framework.ValidatableModel)eventobject.getSource());
    }

    private ServicePanel owner;

}
