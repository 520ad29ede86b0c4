/*
 * Builds a titled, initially hidden panel of rate labels and three number fields laid out on a
 * ColumnLayout grid, then wires them to a link's data. The constructor creates and places every
 * widget and both Binder2 instances, so it must run before bind. bind looks up accessors for the
 * context node from the given service owner and hands each number field its bind arguments. It
 * then attaches two Binder2 instances that recompute the rate label and the total label whenever
 * their dependencies change.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import wmt.common.gui.utilities.GridConstraints;

/**
 * Panel for display link aggregation information for the L1 status page.
 */
public final class AggregationPanel implements ComponentSource2
{
    private final ContainerPanel panel =
        new ContainerPanel(new ColumnLayout());
    private final AnimatedIconLabel groupIdField = new AnimatedIconLabel(Localizer.getString("ETH_L1_AGG_GROUP_ID"));
    private final AnimatedIconLabel vcsField = new AnimatedIconLabel(Localizer.getString("ETH_L1_AGG_NUM_VCS"));
    private final AnimatedIconLabel vcSizeField = new AnimatedIconLabel(Localizer.getString("ETH_L1_AGG_VC_SIZE"));
    private final AnimatedIconLabel mbpsField;
    final AnimatedIconLabel totalMbpsField;
    private LabeledNumberField vcsSpinner;
    private LabeledNumberField vcSizeSpinner;
    private LabeledNumberField slotSpinner;
    private static final ConstantValue TWO = new ConstantValue(2);
    /**
     * Drives mbpsField through an EthernetRateLabelUpdater; groupBinderB does the same for
     * totalMbpsField. Both are created in the constructor but bound only in bind.
     */
    private Binder2 groupBinderA;
    private Binder2 groupBinderB;

    /**
     * Constructor. Creates the panel with widgets.
     */
    public AggregationPanel()
    {
        new AnimatedIconLabel(Localizer.getString("ETH_MBPS"));
        this.mbpsField = new AnimatedIconLabel(Localizer.getString("ETH_MBPS"));
        this.totalMbpsField = new AnimatedIconLabel(Localizer.getString("ETH_MBPS"));

        this.panel.setBorder(BorderFactory.createTitledBorder(Localizer.getString("ETH_L1_AGGREGATION_SETTINGS_SLAVE")));

        this.vcsSpinner = new LabeledNumberField();
        this.vcSizeSpinner = new LabeledNumberField();
        this.slotSpinner = new LabeledNumberField();

        // Preferred text width in characters: three for the two larger fields, one for the slot
        // field.
        this.vcsSpinner.setColumns(3);
        this.vcSizeSpinner.setColumns(3);
        this.slotSpinner.setColumns(1);

        this.panel.add(this.groupIdField, GridConstraints.at(0, 0).defaults().build());

        this.panel.add(this.vcsSpinner.getComponent(), GridConstraints.at(1, 0).anchorWest().build());

        this.panel.add(this.vcSizeField, GridConstraints.at(0, 1).defaults().build());
        this.panel.add(this.vcSizeSpinner.getComponent(), GridConstraints.at(1, 1).defaults().build());
        this.panel.add(this.mbpsField, GridConstraints.at(2, 1).defaults().build());
        this.panel.add(this.vcsField, GridConstraints.at(0, 2).defaults().build());

        this.panel.add(this.slotSpinner.getComponent(), GridConstraints.at(1, 2).defaults().build());
        this.panel.add(this.totalMbpsField, GridConstraints.at(2, 2).spanRow().anchorEast().build());

        // Filler below the fields.
        this.panel.add(new EmptyPanel(), new GridConstraints(4, 3).grow().build());

        // Hidden from the start, and nothing in this class shows it, so the owner has to.
        this.panel.setVisible(false);
        this.groupBinderA = new Binder2();
        this.groupBinderB = new Binder2();
    }

    public final JComponent getComponent()
    {
        return this.panel;
    }

    /**
     * Binds the panel to a link model.
     *
     * @param services The service binding.
     * @param context  The link to use as context.
     */
    public final void bind(final Owner services, final HierarchyNode context)
    {
        // Watches the NUM_VCS value found under the context's path member and status. It is one of
        // the three changes that refresh the total label.
        final ObservableNode contextList = new ObservableNode(
                services.lookup(RadioKey.create(context,
                    Attributes2.PATH_MEMBER, Attributes2.PATH_STATUS, Attributes2.AGG_NUM_VCS)), 0, Attributes2.AGG_NUM_VCS);

        final Accessor info =
                services.lookup(ServiceRequest.forAttribute(context, Attributes2.AGG_GROUP_ID));
        // Despite its name, this accessor is BooleanGate's flag for the context; the AGG_GROUP_ID
        // attribute is the one held in info.
        final Accessor groupId =
                BooleanGate.createFlag(services, context);
        final Accessor selected =
                services.lookup(ServiceRequest.forAttribute(context, Attributes2.AGG_VC_SIZE));

        // Derived from the flag by ScaledValueFunction and used only by the VC size field.
        final CompositeValue groupSelected =
            new CompositeValue(groupId, new ScaledValueFunction());
        // The VC size value indexed by the flag, given to the size field as its last bind
        // argument.
        final Accessor selectedSingle =
                IndexedValueAccessor.wrap(groupId, selected);

        this.slotSpinner.bind(ConstantValue.ONE, AggregationPanel.TWO,
                null, contextList);

        // Gets no first or third argument and a constant 255.0 as its second; its last argument is
        // info, the AGG_GROUP_ID accessor.
        this.vcsSpinner.bind(null, new ConstantValue(new DecimalValue(255.0)),
                null, info);
        // groupSelected is passed as the first and third arguments, and its product with one as
        // the second, so all three derived arguments follow the flag.
        this.vcSizeSpinner.bind(groupSelected,
                new CompositeValue(groupSelected, ConstantValue.ONE,
                    new ProductFunction()), groupSelected, selectedSingle);

        // Builds the rate text for mbpsField from the flag and VC size; the updater's own
        // dependency list decides when groupBinderA reruns it.
        final EthernetRateLabelUpdater groupLabelUpdater =
            new EthernetRateLabelUpdater(this.mbpsField, groupId, selected);
        this.groupBinderA.bind(groupLabelUpdater.getDependencies(),
                this.mbpsField, groupLabelUpdater);

        // The total is refreshed on changes to groupId, selected and contextList.
        this.groupBinderB.bind(new ChangeNotifier[] {groupId, selected, contextList},
                this.totalMbpsField,
                new ThroughputLabelUpdater(this, groupId, selected, contextList));
    }
}
