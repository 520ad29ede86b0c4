/*
 * Builds a transmit view for a link node and its PRIMARY and SECONDARY children. The constructor
 * binds live values from the provider and lays out a client panel and two port panels inside a
 * slot panel. It overlays connector lines and icon labels on a transparent status panel; their
 * visibility follows the primary and secondary binders. Beside the diagram sit the TX Online value
 * and two mode choice fields, and buildGrid adds one column per row object. The slot's primary
 * filter value, list, drives the visibility of the container and of later grid columns.
 */
package unnamed;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The transmit panel.
 *
 */
public final class TransmitPanel
  implements PanelProvider {
  private final Icon icon;
  private static final Color shadowColor = Color.BLACK;
  private static final Color outlineColor = Color.BLACK;
  private static final Color fillColor = Color.WHITE;
  private static final Insets padding = new Insets(6, 6, 6, 6);
  private final ContainerPanel root;
  private final Owner provider;
  private final HierarchyNode link;
  private final Accessor list;
  private final JPanel leftPanel;
  private final JPanel statusPanel;
  private final Accessor liveValue;
  private final ChildSpec primaryEditor;
  private final ChildNode primaryBinder;
  private final ChildSpec secondaryEditor;
  private final ChildNode secondaryBinder;
  /** The connector from the primary panel. */
  ConnectorPanel primaryLink;
  /** The connector from the secondary panel. */
  ConnectorPanel secondaryLink;
  /** The reversed connector to the primary panel. */
  ConnectorPanel primaryFlag;
  /** The reversed connector to the secondary panel. */
  ConnectorPanel secondaryFlag;
  /** The parent scope. */
  private final Scope dataSource;

  /**
   * Creates the transmit panel.
   */
  public TransmitPanel(final Owner provider,
                       final HierarchyNode controller,
                       final wmt.common.framework.ConfigurableComponent config) {
    // One 16 by 16 connector icon, scaled smoothly, is shared by every connector label from
    // createLabel.
    icon = new ImageIcon(
      Icons.CONNECTOR.getIcon(this, false)
      .getImage()
      .getScaledInstance(16, 16, java.awt.Image.SCALE_SMOOTH));
    root = new ContainerPanel(new ColumnLayout());
    leftPanel = new ContainerPanel(new FillLayout());
    statusPanel = new ContainerPanel(new FreeLayout());
    this.provider = provider;
    // The parent scope for every DescribedPanel; the port panels use child scopes of it.
    this.dataSource = new Scope(this.provider, controller);
    // The order of the two children matters: buildGrid treats children[0], PRIMARY, differently
    // from the rest.
    this.link = new HierarchyNode(wmt.common.framework.ComponentContext.LINK, "LINK");
    this.link.addChild(new HierarchyNode(wmt.common.framework.ComponentContext.PRIMARY, "PRIMARY"));
    this.link.addChild(new HierarchyNode(wmt.common.framework.ComponentContext.SECONDARY, "SECONDARY"));
    // The slot's primary filter value; it shows or hides the whole container and the SECONDARY
    // grid column, and it picks each member row's label text.
    this.list = new ProtectionFilters(new Scope(this.provider, new HierarchyNode(wmt.common.framework.ComponentContext.SLOT))).getPrimaryFilter();
    // TX_ONLINE of the link, converted to ProtectionMode2 values; it feeds the TX Online label and
    // the visibility of the reversed connectors.
    this.liveValue = new ParameterBinding(
      this.provider.request(ServiceRequest.combined(this.link, Attributes2.TX_ONLINE)),
      new EnumerationConverter(ProtectionMode2.TYPE));
    // The primary and secondary editors differ only in their setting and status attributes; each
    // gets its own ChildNode binder on the same provider.
    this.primaryEditor = new ChildSpec(
      this.link,
      Attributes2.PRIMARY_SETTING,
      Attributes2.PRIMARY_STATUS,
      ProtectionMode2.TYPE);
    this.primaryBinder = new ChildNode(this.primaryEditor, this.provider);
    this.secondaryEditor = new ChildSpec(
      this.link,
      Attributes2.SECONDARY_SETTING,
      Attributes2.SECONDARY_STATUS,
      ProtectionMode2.TYPE);
    this.secondaryBinder = new ChildNode(this.secondaryEditor, this.provider);
    final TransmitPanel self = this;
    // Width 350 with the default height. The port panels take a child copy of this config, and the
    // slot panel an outer copy that is 100 taller.
    NodeConfig clientConfig = new NodeConfig().withBorder().withTitle().withSize(
      350, NodeConfig.DEFAULT_SIZE.height);
    DescribedPanel clientPanel = new DescribedPanel(self.dataSource, clientConfig);
    NodeConfig mappingConfig = clientConfig.child();
    DescribedPanel primaryPanel = new DescribedPanel(self.dataSource.child(wmt.common.framework.ComponentContext.PORT.at(wmt.common.framework.Side.FIRST)), mappingConfig);
    DescribedPanel secondaryPanel = new DescribedPanel(self.dataSource.child(wmt.common.framework.ComponentContext.PORT.at(wmt.common.framework.Side.SECOND)), mappingConfig);
    Accessor choiceView = self.createChoicesPanel();
    // A change in the choices refreshes clientPanel and both port panels together.
    new Binder2().bind(
      choiceView,
      clientPanel.getComponent(),
      new CompositeRefreshTask(self, choiceView, clientPanel, primaryPanel, secondaryPanel));
    ComponentHost2 childGroup = new ChildContainerPanel(
      self.link,
      new ComponentHost2[] {
      clientPanel, primaryPanel, null, secondaryPanel},
      2,
      clientConfig.withGap(40));
    NodeConfig slotConfig = clientConfig.outer().withSize(350,
                                           NodeConfig.DEFAULT_SIZE.height + 100);
    SlotPanel slotPanel;
    slotPanel = new SlotPanel(self.dataSource.getScope(), self.dataSource,
                         new ComponentHost2[] { childGroup},
                         slotConfig, 0);
    // statusPanel is added before slotPanel, so in Swing's z-order it paints on top, letting its
    // connectors and labels lie over the panels; it is not opaque, so the panels show through.
    self.statusPanel.setOpaque(false);
    self.leftPanel.add(self.statusPanel);
    self.leftPanel.add(slotPanel.getComponent());
    // The left panel is sized to the slot panel alone, not to the overlay.
    self.leftPanel.setPreferredSize(slotPanel.getComponent().getPreferredSize());
    // Forward connectors run from each port panel to clientPanel, with the label shown when the
    // secondary binder's value equals the mode.
    self.primaryLink = self.createLink(primaryPanel, clientPanel,
                                          ProtectionMode2.PRIMARY);
    self.secondaryLink = self.createLink(secondaryPanel, clientPanel,
      ProtectionMode2.SECONDARY);
    // The local link now holds the secondary binder's view; it is reused for the primary view
    // below, and it shadows the link field within this constructor.
    Accessor link = self.secondaryBinder.getView();
    new Binder2().bind(link, self.root,
                                     new RacSourceTooltip(self, link));
    // createLabel has already put each label in statusPanel, so connectors added now come after
    // their labels, and the labels paint above the lines.
    self.statusPanel.add(self.primaryLink);
    self.statusPanel.add(self.secondaryLink);
    // Reversed connectors run from clientPanel to each port panel, with the label shown when the primary
    // binder's value equals the mode.
    self.primaryFlag = self.createFlagLink(clientPanel, primaryPanel,
                                              ProtectionMode2.PRIMARY);
    self.secondaryFlag = self.createFlagLink(clientPanel, secondaryPanel,
                                                ProtectionMode2.SECONDARY);
    link = self.primaryBinder.getView();
    new Binder2().bind(link, self.root, new OduStatusTooltip(self, link));
    self.statusPanel.add(self.primaryFlag);
    self.statusPanel.add(self.secondaryFlag);
    ContainerPanel container = new ContainerPanel(new ColumnLayout());
    container.add(self.leftPanel,
                       new GridConstraints(0, 0).span(2, 1).insets(padding).build());
    container.add(new JLabel("TX Online"), new GridConstraints(0, 1).insets(padding).build());
    // setLabel sizes the field to the length of SECONDARY's name, so that mode's name fits; the
    // shown value itself comes from liveValue.
    FormattedValueLabel slotChooser = new FormattedValueLabel(self.liveValue);
    slotChooser.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
    slotChooser.setLabel(ProtectionMode2.SECONDARY.getName());
    slotChooser.getComponent().setBorder(BorderFactory.createLineBorder(Color.GRAY));
    container.add(slotChooser.getComponent(),
                       new GridConstraints(1, 1).insets(padding).build());
    // The two mode fields use mnemonics 'T' and 'R' and take the next two grid places after the TX
    // Online pair.
    ModeChoiceField primaryRate = new ModeChoiceField(null,
      self.primaryBinder, self.primaryEditor, 'T');
    container.add(primaryRate.getLabel(),
                       new GridConstraints(0, 2).insets(padding).build());
    container.add(primaryRate.getField(), new GridConstraints(1, 2).build());
    ModeChoiceField secondaryRate = new ModeChoiceField(null,
      self.secondaryBinder, self.secondaryEditor, 'R');
    container.add(secondaryRate.getLabel(),
                       new GridConstraints(0, 3).insets(padding).build());
    container.add(secondaryRate.getField(), new GridConstraints(1, 3).build());
    self.root.add(container,
                        new GridConstraints(0, 0).insets(0, 0, 0, 36).build());
    // Hides or shows the whole container as list changes.
    new VisibilityBinder(self.list, self.root, container);
    buildGrid();
    // An expanding empty panel at grid place (9, 9) takes the spare space.
    this.root.add(new EmptyPanel(),
                      new GridConstraints(9, 9).expand().build());
  }

  /**
   * Creates the value of slot 1 resolved against the available radio cards.
   *
   * @return the value of slot 1 resolved against the available radio cards
   */
  private Accessor createChoicesPanel() {
    // The card type of the node named Slot 1, resolved by ModeResolver against the radio list
    // built below.
    Accessor request = this.provider.request(ServiceRequest.single(new HierarchyNode(
      wmt.common.framework.ComponentContext.SLOT, "Slot 1"), Attributes2.CARD_TYPE));
    // Copying into a new ArrayList means the removals below leave the collection returned by
    // getObjectsFor as it was.
    ArrayList radios = new ArrayList(
      ObjectDefinitions.getInstance().getObjectsFor(GroupKind.CARDS,
                                                    wmt.common.framework.ComponentType.RADIO_ACCESS_CARD_SPE));
    for (Iterator it = radios.iterator(); it.hasNext(); ) {
      final wmt.common.framework.ObjectType object = (wmt.common.framework.ObjectType) it.next();
      // Keeps only card types that are available and have the TRANSMIT feature; removing through
      // the iterator avoids ConcurrentModificationException.
      if (!object.isAvailable() || !object.getFeatures().contains(wmt.common.framework.Feature.TRANSMIT)) {
        it.remove();
      }
    }
    return new ParameterBinding(request, new ModeResolver(this, radios));
  }

  /**
   * Creates a connector between two panels for the given mode.
   *
   * @param secondaryGauge the panel the connector starts at
   * @param primaryGauge   the panel the connector ends at
   * @param mode           the mode the connector is for
   * @return the connector panel
   */
  private ConnectorPanel createLink(final DescribedPanel secondaryGauge,
                       final DescribedPanel primaryGauge,
                       final ProtectionMode2 mode) {
    ConstantValue protectLevel = new ConstantValue(mode);
    // The offset (0, 8) mirrors createFlagLink's (0, -8), so the forward and reversed connectors
    // joining the same two panels get different offsets.
    Point offset = new Point(0, 8);
    ConnectorPanel link = ConnectorPanel.create(secondaryGauge, primaryGauge,
      offset, shadowColor, outlineColor, null);
    // The connector's own visibility test wraps the secondary view and the mode together in a
    // CompositeValue2 before the equality test against the mode, unlike its label's test.
    new VisibilityBinder(
      new CompositeValue(new CompositeValue2(new Accessor[] {
      this.secondaryBinder.getView(),
      protectLevel}), new EqualityFunction(),
      protectLevel),
      this.root,
      link);
    JLabel label = createLabel(link);
    new VisibilityBinder(
      new CompositeValue(
      this.secondaryBinder.getView(),
      new EqualityFunction(),
      protectLevel),
      this.root,
      label);
    return link;
  }

  /**
   * Creates a reversed connector between two panels for the given mode.
   *
   * @param connectionFlag the panel the connector starts at
   * @param transmitGauge  the panel the connector ends at
   * @param mode           the mode the connector is for
   * @return the connector panel
   */
  private ConnectorPanel createFlagLink(final DescribedPanel connectionFlag,
                           final DescribedPanel transmitGauge,
                           final ProtectionMode2 mode) {
    ConstantValue protectLevel = new ConstantValue(mode);
    Point startPoint = new Point(0, -8);
    ConnectorPanel connector = ConnectorPanel.createReversed(connectionFlag,
      transmitGauge, startPoint, shadowColor,
      fillColor, null);
    // Unlike its label, the reversed connector's visibility also depends on liveValue, combined
    // with the primary view in a CompositeValue2 before the equality test against the mode.
    new VisibilityBinder(
      new CompositeValue(
      new CompositeValue2(new Accessor[] {
      this.primaryBinder.getView(),
      this.liveValue}),
      new EqualityFunction(),
      protectLevel),
      this.root,
      connector);
    JLabel label = createLabel(connector);
    new VisibilityBinder(
      new CompositeValue(
      this.primaryBinder.getView(),
      new EqualityFunction(),
      protectLevel),
      this.root,
      label);
    return connector;
  }

  /**
   * Creates a label to identify a connector.
   * The label will follow any movement in the connector.
   *
   * @param connector the connector
   * @return the label
   */
  private JLabel createLabel(final ConnectorPanel connector) {
    // Each label goes on statusPanel and is sized to its preferred size by hand.
    // CenteredLabelListener then repositions it whenever the connector fires component events,
    // such as moves and resizes.
    JLabel label = new JLabel(this.icon);
    this.statusPanel.add(label);
    label.setSize(label.getPreferredSize());
    connector.addComponentListener(new CenteredLabelListener(this, connector,
      label));
    return label;
  }

  /**
   * Creates the grid with one row for the link and one row for each of its children.
   */
  private void buildGrid() {
    // children holds PRIMARY then SECONDARY, in the order the constructor added them.
    HierarchyNode[] children = this.link.getChildren();
    ContainerPanel panel = new ContainerPanel(new ColumnLayout());
    // x is the second grid index. Each row object takes two cells at that index, its component at
    // first index 0 and its container at 1, then x advances. With two children, the group row is
    // at 0, the PRIMARY member at 1 and the SECONDARY member at 2.
    int x = 0;
    // A group row for the first child only, with mnemonic 'G' and an extra true argument that the
    // member rows omit.
    ParameterRow row = new ParameterRow(
      this.provider,
      children[0],
      null,
      Attributes2.GROUP_ATTRIBUTE,
      'G',
      true);
    panel.add(row.getComponent(), new GridConstraints(0, x).anchorWest().insets(padding).
                  build());
    panel.add(row.getContainer(), new GridConstraints(1, x++).build());
    for (int i = 0; i < children.length; i++) {
      HierarchyNode child = children[i];
      ParameterRow facade = new ParameterRow(
        this.provider,
        child,
        null,
        Attributes2.MEMBER_ATTRIBUTE,
        'M');
      panel.add(facade.getComponent(), new GridConstraints(0, x).anchorWest().insets(padding).build());
      panel.add(facade.getContainer(), new GridConstraints(1, x++).build());
      // Only columns after the first follow list's visibility, so the PRIMARY member column is
      // never hidden by this binding, while SECONDARY's follows list.
      if (i != 0) {
        new VisibilityBinder(this.list, panel, facade.getComponent(),
                                          facade.getContainer());
      }
      // For each child the first key is the child's label, a dot, then MEMBER_ATTRIBUTE's name;
      // the second key is the attribute name alone.
      String localizedEnabled = Localizer.localize(
        child.getLabel() + "." + Attributes2.MEMBER_ATTRIBUTE.getName());
      String localizedDisabled = Localizer.localize(
        Attributes2.MEMBER_ATTRIBUTE.getName());
      // list picks between the two localized texts through ConditionalValue, so the member row's
      // label changes with the filter without rebuilding the grid.
      facade.getModel().setSource(new CompositeValue(this.list,
        new ConditionalValue(),
        new ConstantValue(localizedEnabled),
        new ConstantValue(localizedDisabled)));
    }
    // The grid goes at place (1, 0), next to the container at (0, 0) in the root's layout.
    this.root.add(panel,
                      new GridConstraints(1, 0).span(1, 2).build());
  }

  /**
   * Gets the root panel.
   *
   * @return the root panel
   */
  public final JPanel getPanel() {
    return this.root;
  }
}
