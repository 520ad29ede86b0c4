package unnamed;

/**
 * The Ethernet link aggregation of a card (EthernetConfigPanel): the root item (whether custom
 * weights are used), the members with their weights, and the states the panel follows.
 */
public interface Model {
    Item getRootItem();

    /** True while the warning on the members' weights is to be shown. */
    Accessor getWarningState();

    /** Changes whenever the member cards change: the member rows are then built again. */
    ChangeNotifier getCardsState();

    AggregationMember[] getMembers();

    AggregationMember getMember(int index);

    int getMemberCount();

    /** The index of this aggregation group: reversed members count their colours back from it. */
    int getGroupIndex();
}
