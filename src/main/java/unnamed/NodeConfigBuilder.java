package unnamed;

/**
 * Builds a derived node configuration: the settings of the first, made small where the second is
 * compact (a part's label inside a bigger node).
 */
public final class NodeConfigBuilder {
    private final NodeConfig base;
    private final NodeConfig sizing;

    public NodeConfigBuilder(NodeConfig base, NodeConfig sizing) {
        this.base = base;
        this.sizing = sizing;
    }

    public NodeConfig build() {
        NodeConfig built = base.derive(sizing.isCompact());
        built.emphasized = sizing.emphasized;
        return built;
    }
}
