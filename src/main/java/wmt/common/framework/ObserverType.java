package wmt.common.framework;

/**
 * A marker interface extending <code>ValueChangeListener</code>.
 */
public interface ObserverType
    extends ValueChangeListener
{

}
