package unnamed;

/** The Ethernet ports' state table that PortPriorityPanel filters its port rows by (FilterCallback). */
final class ConditionalOperator2 {
    private ConditionalOperator2() {
    }

    static RowSource buildFilter(Scope scope) {
        return scope.fetchMany(new ColumnInfo[] {Attributes2.PORT_STATE});
    }
}
