package wmt.common.components;

import java.awt.Component;

/**
 * Supplies a component to show beside a model's table.
 */
interface PanelProvider {
    Component getPanel();
}
