/*
 * Builds a link aggregation status from four accessors. Active protected mode always refuses with
 * a message; otherwise the enabled flag decides between a positive status and an empty one.
 */
package unnamed;

final class LinkAggregationCheck implements Operation
{
    private final TerminalModel system;
	private final Accessor protectedMode;
    private final Accessor enabled;
    private final Accessor info;


    /**
        Checks for invalid combinations of protected mode and link aggregation.
     */
    public LinkAggregationCheck(
    	TerminalModel system, 
		Accessor protectedMode,
        Accessor enabled,
        Accessor info)
	{
		this.system=system;
		this.protectedMode=protectedMode;
		this.enabled=enabled;
		this.info=info;
	}


    public final Object operate()
    {
        // Protected mode counts only while the system selection is ACTIVE, so an inactive
        // selection with protectedMode true still reaches the enabled check.
        boolean isProtectedMode=
	        this.system.getSelection().getStatus()==Status.ACTIVE&&
            ((Boolean)protectedMode.getValue()).booleanValue();
	    if (isProtectedMode)
	    {
	        return new StatusSource(false,"<html>Link aggregation not supported<center>in protected mode</center></html>");
	    }
	    final Boolean theEnabled=(Boolean)enabled.getValue();
		if (theEnabled.booleanValue())
		{
		    // When enabled, the status text is the instructions of the EthernetType held by info.
		    return new StatusSource(true,((EthernetType)info.getValue()).getInstructions());
		}
	    return new StatusSource(false,null);
    }


    public final void inverse(Object value)
    {
    }


    public final OutputTarget[] getOperands()
    {
        return new Accessor[]{system,protectedMode,enabled,info};
    }
}
