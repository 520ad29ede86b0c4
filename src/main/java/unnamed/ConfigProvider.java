/*
 * Contract for a source of Evaluator2 items plus an owning CalendarProvider and a ScaledPlotView,
 * with one abstract getter per item. The default methods at the end only forward to abstract
 * getters, so an implementer has to supply the abstract ones and nothing else.
 */
package unnamed;

public interface ConfigProvider {
    CalendarProvider getOwner();

    Evaluator2 getStepItem();

    Evaluator2 getChannelItem();

    Evaluator2 getFlagItem();

    Evaluator2 getTypeItem();

    Evaluator2 getOffsetItem();

    Evaluator2 getSpanItem();

    Evaluator2 getDelayItem();

    Evaluator2 getNameItem();

    Evaluator2 getDepthItem();

    Evaluator2 getTotalItem();

    Evaluator2 getRateItem();

    Evaluator2 getPortItem();

    Evaluator2 getGainItem();

    Evaluator2 getLevelItem();

    Evaluator2 getCapacityItem();

    Evaluator2 getWidthItem();

    Evaluator2 getCountItem();

    Evaluator2 getMaskItem();

    Evaluator2 getMarginItem();

    wmt.common.components.ScaledPlotView getPanelView();

    Evaluator2 getLimitItem();

    Evaluator2 getRangeItem();

    Evaluator2 getStateItem();

    /** Other names the statistics view uses for the items and the view above. */
    default wmt.common.components.ScaledPlotView getAxis() { return getPanelView(); }

    /**
     * Each alias returns whatever its target getter returns, so overriding getOffsetItem also
     * changes getMulticastItem, and the same holds for span, depth and width.
     */
    default Evaluator2 getMulticastItem() { return getOffsetItem(); }

    default Evaluator2 getRenderedItem() { return getSpanItem(); }

    default Evaluator2 getTxUnicastItem() { return getDepthItem(); }

    default Evaluator2 getTxDiscardsItem() { return getWidthItem(); }

}
