package unnamed;

/** The Ethernet ports' state table that PortPriorityPanel filters its port rows by (FilterCallback). */
final class ConditionalOperator2 {
    private ConditionalOperator2() {
    }

    static RowSource buildFilter(Scope scope) {
        return scope.fetchMany(new ColumnInfo[] {Attributes2.PORT_STATE});
    }

    /** The state of the channel's port (its row of the state table), as a PortState. */
    static Accessor createFallback(Scope scope, PortChannel channel) {
        return new ParameterBinding(new ObservableNode(buildFilter(scope), channel.getCode() - 1, Attributes2.PORT_STATE),
                code -> new PortState(((DecimalValue) code).intValue()));
    }
}
