/*
 * A named section with an editable label, a ChartAxes built from a numeric quantity, and a list of
 * ComponentGroup items. addItem first turns the item into a plot view through the section's
 * PlotViewFactory and adds that view to the axes, which marks the section modified, then records
 * the item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Section
{
    /**
     * One shared formatter for all callers that want the default.
     */
    public static final PlotViewFactory DEFAULT_FORMATTER = new DefaultFormatter();
    private final String name;
    private String label;
    private final ChartAxes quantity;
    private final PlotViewFactory formatter;
    private final List items = new ArrayList();
    private boolean modified;

    public Section(String name, double quantity, PlotViewFactory formatter)
    {
        super();
        this.name = name;
        // The label starts equal to the name and may later differ through setLabel.
        label = name;
        this.quantity = new ChartAxes(quantity);
        this.formatter = formatter;
    }

    public final void addItem(ComponentGroup item)
    {
        applyFormat(item);
        appendItem(item);
    }

    public final void applyFormat(ComponentGroup item)
    {
        setValue(formatter.create(item));
    }

    public final void setValue(wmt.common.components.ScaledPlotView view)
    {
        // Only this method sets modified, and nothing in the class clears it.
        modified = true;
        quantity.addItem(view);
    }

    public final void appendItem(ComponentGroup item)
    {
        items.add(item);
    }

    public final ChartAxes getQuantity()
    {
        return quantity;
    }

    public final String getName()
    {
        return name;
    }

    public final void setLabel(String label)
    {
        this.label = label;
    }

    public final String getLabel()
    {
        return label;
    }

    public final List getItems()
    {
        // Returns the live list, so changes a caller makes alter this section.
        return items;
    }

    public final boolean isModified()
    {
        return modified;
    }
}
