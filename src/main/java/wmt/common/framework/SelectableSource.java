package wmt.common.framework;

/**
 * A source that views can select from.
 */
public interface SelectableSource
{
	public void refresh() ;
	
	public ErrorReport[] getOptions() ;
	
	public boolean isReady() ;
	
	public boolean isEnabled() ;
}
