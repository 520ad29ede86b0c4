/*
 * A gated action bound to a link context built from the radio key; setHighlighted only passes its
 * argument to the superclass.
 */
package unnamed;

public final
class ThresholdController extends GatedAction
{
    public ThresholdController( RadioKey radioKey, ResultHandler descriptionSource, ActionProcessor actionProcessor )
    {
        super( new LinkContext( radioKey ), descriptionSource, actionProcessor );
    }

    public final void setHighlighted( boolean highlighted )
    {
        super.setHighlighted( highlighted );
    }
}
