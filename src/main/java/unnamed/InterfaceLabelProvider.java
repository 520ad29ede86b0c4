/*
 * Picks one of three labels from the type map: the Ethernet label if any Ethernet kind is
 * supported, otherwise the TDM label if any TDM kind is, otherwise the other label.
 */
package unnamed;

final class InterfaceLabelProvider
    implements Evaluator
{

    private Accessor typeSource;
    private Accessor ethernetLabel;
    private Accessor tdmLabel;
    private Accessor otherLabel;

    InterfaceLabelProvider(UsageProgressPanel usageprogresspanel, Accessor typeaccessor, Accessor ethernetaccessor, Accessor tdmaccessor, Accessor otheraccessor)
    {
        typeSource = typeaccessor;
        ethernetLabel = ethernetaccessor;
        tdmLabel = tdmaccessor;
        otherLabel = otheraccessor;
    }

    public final Object evaluate(Accessor aaccessor[])
    {
        // Ethernet is checked first, so a map supporting both kinds gets the Ethernet label.
        if(((TypeSizeMap)typeSource.getValue()).supportsAny(MediaKind.ethernet))
            return (String)ethernetLabel.getValue();
        if(((TypeSizeMap)typeSource.getValue()).supportsAny(MediaKind.tdm))
            return (String)tdmLabel.getValue();
        else
            return (String)otherLabel.getValue();
    }
}
