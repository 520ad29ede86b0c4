/*
 * Derives an availability result for link aggregation from the four models returned by getInputs.
 */
package unnamed;

final class LinkAggregationValue implements DerivedValue
{
	private final LinkGroupModel linkGroup;
	private final ValueModel protectedModeSetting;
	private final ValueModel aggregationEnabled;
	private final ValueModel aggregationInfo;
	
	public final ValueModel[] getInputs()
	{
		return new ValueModel[] {this.linkGroup, this.protectedModeSetting, this.aggregationEnabled, this.aggregationInfo};
	}
	
	public LinkAggregationValue(LinkGroupModel linkGroup, ValueModel protectedModeSetting, ValueModel aggregationEnabled, ValueModel aggregationInfo)
	{
		this.linkGroup = linkGroup;
		this.protectedModeSetting = protectedModeSetting;
		this.aggregationEnabled = aggregationEnabled;
		this.aggregationInfo = aggregationInfo;
	}

	public final Object computeStatus()
	{
		AvailabilityResult result;
		
		// Rule order: aggregated mode together with protected mode yields "not supported" even
		// when aggregation is enabled. Otherwise the enabled flag decides, with the description as
		// text. Both flag models must hold non-null Booleans.
		if ((this.linkGroup.getLink().getMode() == LinkMode.AGGREGATED) && ((Boolean) this.protectedModeSetting.getValue()).booleanValue())
			result = new AvailabilityResult(false, "<html>Link aggregation not supported<center>in protected mode</center></html>");
		
		else if (((Boolean) this.aggregationEnabled.getValue()).booleanValue())
		{
			String info = ((AggregationInfo) this.aggregationInfo.getValue()).getDescription();
			result = new AvailabilityResult(true, info);
		}
		else
		{
			result = new AvailabilityResult(false, null);
		}
		
		return result;
	}
	
	/**
	 * The value is derived only, so writes are ignored.
	 */
	public final void setValue(Object newValue)
	{
	}
}
