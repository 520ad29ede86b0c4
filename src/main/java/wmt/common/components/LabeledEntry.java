package wmt.common.components;

import javax.swing.Icon;

import wmt.common.framework.ServiceInterface;

/**
 * A view suitable for presentation as a labeled item.
 */
public interface LabeledEntry
    extends SelectableTableView, ServiceInterface
{
    public Icon getIcon();

    /**
     * A separate icon must be supplied for the disabled state.
     */
    public Icon getDisabledIcon();

    public String getTitle();

    public String getDescription();

    public String getTooltip();
}
