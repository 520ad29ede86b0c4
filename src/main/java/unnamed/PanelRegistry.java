/*
 * Creates one MarkerRenderer per component group and keeps all of them. After each addition every
 * renderer gets its position and the new total; for example, the third group leaves renderers with
 * (0, 3), (1, 3) and (2, 3).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PanelRegistry implements PlotViewFactory
{
    private List panels;

    public PanelRegistry()
    {
        panels = new ArrayList<>();
    }

    public final wmt.common.components.ScaledPlotView create(ComponentGroup group)
    {
        MarkerRenderer renderer = new MarkerRenderer(group);
        panels.add(renderer);
        for (int i = 0; i < panels.size(); i++)
            ((MarkerRenderer)panels.get(i)).setRange(i, panels.size());
        return renderer;
    }
}
