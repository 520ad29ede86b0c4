package unnamed;

/**
 * Utility function for showing an ethernet specific label if an entity supports ethernet and TDM
 */
final class TdmEthernetLabelFunction implements Evaluator
{
    private Accessor device;
    private Accessor label;


    TdmEthernetLabelFunction(UsageProgressPanel propertyModel, Accessor device, Accessor label)
    {
        this.device = device;
        this.label = label;
    }

    /**
     * The evaluator operands are ignored. The label is returned only when the device supports both
     * ethernet and TDM; otherwise the result is an empty string.
     */
    public final Object evaluate(Accessor operands[])
    {
        TypeSizeMap list = (TypeSizeMap)device.getValue();

        if (list.supportsAny(MediaKind.ethernet) && list.supportsAny(
            MediaKind.tdm))
        {
            return (String)label.getValue();
        }

        return "";
    }
}
