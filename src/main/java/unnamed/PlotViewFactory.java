package unnamed;

import wmt.common.components.ScaledPlotView;

/**
 * Builds a ScaledPlotView for a ComponentGroup, one view per call.
 */
public interface PlotViewFactory {

	/**
	 * Creates a scale from a given group
	 */
	ScaledPlotView create(ComponentGroup group);
}
