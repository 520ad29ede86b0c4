/*
 * Replaces the root panel's grid with a newly built one, doing nothing until the tree builder, the
 * items source and the parent node all hold values.
 */
package unnamed;

import java.awt.BorderLayout;

/** Rebuilds the replaceable-units grid once its models hold the terminal's values. */
final class PanelRebuilder implements Callback
{
    private final ComponentsPanelBuilder builder;

    PanelRebuilder(ComponentsPanelBuilder builder)
    {
        this.builder = builder;
    }

    public void run()
    {
        if (!builder.treeBuilder.hasOutput() || !builder.itemsSource.hasOutput() || !builder.parentNode.hasValue())
            return;
        builder.dispatcher.clearAll();
        builder.rootPanel.removeAll();
        builder.rootPanel.add(ComponentsPanelBuilder.buildGrid(builder).getComponent(), BorderLayout.CENTER);
        // Revalidating and then repainting makes Swing lay out and draw the swapped content.
        builder.rootPanel.revalidate();
        builder.rootPanel.repaint();
    }
}
