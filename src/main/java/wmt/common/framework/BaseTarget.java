package wmt.common.framework;

/**
 * A marker interface extending <code>ViewBase</code>.
 */
public interface BaseTarget
	extends ViewBase
{
}
