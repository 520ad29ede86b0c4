/*
 * Declares a card-slot view: a slot source and selectable table that also reports readiness and
 * supplies its panel, toolbar and root Swing component.
 */
package wmt.common.components;

import java.awt.Component;

import javax.swing.JComponent;

import unnamed.SlotSource;

import wmt.common.framework.ServiceInterface;

/**
 * A model defining a card slot.
 */
public interface ModuleView
    extends SlotSource, SelectableTableView, ServiceInterface
{
    public boolean isReady();

    public JComponent getPanel();

    public JComponent getToolBar();

    public Component getRootComponent();
}
