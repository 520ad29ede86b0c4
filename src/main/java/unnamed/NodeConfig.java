package unnamed;

import java.awt.Dimension;

/** How a component tree or diagram draws its nodes; DEFAULT_SIZE is a node's size. */
public final class NodeConfig
{
    public static final Dimension DEFAULT_SIZE = new Dimension(160, 60);

    /** The settings with every option at its default. */
    public NodeConfig withDefaults()
    {
        return new NodeConfig();
    }
}
