/*
 * Builds a tree of Swing component hosts mirroring a configurable component and its children.
 * buildPart starts buildNode at the component's own scope, buildNode recurses through
 * buildChildren, and each node becomes either a leaf panel or a slot panel wrapping its children's
 * hosts. Every finished host is wired to a mouse listener, optionally registered with the input
 * handler, and stored in the shared registry. The icon provider, value listener and help text are
 * read while building, so their setters must run before buildPart.
 */
package unnamed;

import javax.swing.event.MouseInputAdapter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.Alarm;
import wmt.common.framework.ComponentRecord;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ComponentValue;
import wmt.common.framework.ConnectionType;
import wmt.common.framework.ModuleStatus;
import wmt.common.framework.MonitorAppContext;
import wmt.common.framework.Position;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ValueProvider;
import wmt.common.gui.utilities.GuiUtils;
import wmt.common.gui.utilities.Icons;

public final class PartTreeBuilder {

  /**
   * Maps each built part to its host; every MouseActionListener created during building gets this
   * same registry.
   */
  private final DefaultContainer registry = new DefaultContainer();
  private final MouseHandler builder;
  private final InputHandler context;
  private final ComponentSearchStrategy mode;
  private SampleProvider iconProvider = new DefaultSampleProvider();
  private final NodeConfig sizing;
  private ValueProvider listener = null;
  private String helpText;

  public PartTreeBuilder(MouseHandler builder, InputHandler context, ComponentSearchStrategy mode, NodeConfig sizing) {
    this.builder = builder;
    // Without an input handler the strategy is forced to ACTIVE, and any other strategy passed in
    // trips the assertion.
    if (context == null) {
      assert mode == null || mode == ComponentSearchStrategy.ACTIVE;
      this.context = null;
      this.mode = ComponentSearchStrategy.ACTIVE;
    } else {
      assert mode != null;
      this.context = context;
      this.mode = mode;
    }
    this.sizing = sizing;
  }

  public final ComponentHost2 buildPart(ConfigurableComponent c) {
    // The root is built expanded and ring protected, which satisfies the assertion in buildNode.
    return buildNode(c.getScope().getScope(), c, true, true);
  }

  public final void setIconProvider(SampleProvider iconProvider) {
    if (iconProvider == null)
      this.iconProvider = new DefaultSampleProvider();
    else
      this.iconProvider = iconProvider;
  }

  public final void setListener(ValueProvider listener) {
    this.listener = listener;
  }

  private static ComponentValue findConnectable(ConfigurableComponent c, ConnectionType connType) {
    if (c instanceof ComponentRecord)
      return ((ComponentRecord) c).getCircuitConnectable(connType);
    else
      return null;
  }

  private Dimension computeSize(boolean expanded) {
    if (expanded)
      return this.sizing.getPreferredSize();
    else
      return null;
  }

  private void attachNode(ConfigurableComponent part, ComponentHost2[] children, MouseInputAdapter listener, ComponentHost2 host) {
    boolean selectable = mode.matches(part);
    if (this.context != null) {
      applyHandler(host, listener);
      // Registration with the input handler happens only when one was given, for every part,
      // selectable or not.
      this.context.register(part, host, selectable);
    }
    if (selectable) {
      // Replaces the mouse listener applyHandler installed, so a selectable host forwards
      // selection while its children keep the mouse listener.
      host.setSelectionHandler(new InputForwarder(this.context, part));
      if (children != null) {
        for (int i = 0; i < children.length; ++i) {
          ComponentHost2 child = children[i];
          applyHandler(child, listener);
          child.setProperty(this.context, part);
        }
      }
    }
  }

  private void applyHandler(ComponentHost2 h, MouseInputAdapter l) {
    h.setSelectionHandler(l);
    GuiUtils.setToolTip(h.getComponent(), this.helpText);
  }

  private static JComponent createIconPanel(ConfigurableComponent part, MouseInputAdapter listener, SampleProvider iconProvider) {
    // One row with as many columns as alarms, one pixel apart; a null sample array yields an empty
    // panel.
    JPanel pnl_icons = new JPanel(new GridLayout(1, 0, 1, 0));
    pnl_icons.setOpaque(false);
    Alarm[] alarms = iconProvider.getSamples(part);
    Alarm a;
    JLabel l;
    if (alarms != null) {
      for (int i = 0; i < alarms.length; i++) {
        a = alarms[i];
        l = new JLabel(a.getIcon());
        l.addMouseListener(listener);
        l.setToolTipText(a.getToolTip());
        pnl_icons.add(l);
      }
    }
    return pnl_icons;
  }

  private ComponentHost2[] buildChildren(HierarchyNode node, ConfigurableComponent[] children, boolean ringProtected) {
    ComponentHost2[] result = new ComponentHost2[children.length];
    for (int i = 0; i < children.length; ++i)
      result[i] = buildNode(node, children[i], false, ringProtected);
    return result;
  }

  private ComponentHost2 buildNode(final HierarchyNode node, final ConfigurableComponent part, boolean expanded, boolean ringProtected) {
    // Expanded implies ring protected; buildPart passes both as true and buildChildren passes
    // expanded as false.
    assert !expanded || ringProtected;
    MouseActionListener listener = new MouseActionListener(part, this.builder, this.registry);
    ComponentHost2[] children = null;
    boolean showIconPanel = true;
    final String ol =  part.getID();
    final Accessor title = part.getPartName();
    // Fails on a null identifier or protection type name before any panel is built.
    Preconditions.checkNoNulls(ol, part.getProtectionType().getName());
    ComponentType type = part.getType();
    if (type == null)
      type = ComponentType.NONE;
    final boolean header;
    // Radio cards, links and ring or protected link types get a slot panel without a header.
    if (type == ComponentType.RADIO_ACCESS_CARD || type == ComponentType.RADIO_ACCESS_CARD_SPE || type == ComponentType.LINK || type == ComponentType.PROTECTED_LINK || type == ComponentType.RING ||
        type == ComponentType.DUAL_PROTECTED_LINK || type == ComponentType.RING_PROTECTED) {
      header = false;
    } else
      header = true;

    final Accessor isProtected = part.getIsProtected();

    final boolean compact = this.sizing.isCompact();

    Icon icon;
    // Compact sizing uses compact icons, except the outdoor unit, which uses getFadedIcon with
    // 0.60 instead.
    if (this.sizing.isCompact()) {
      if (type == ComponentType.OUTDOOR_UNIT)
        icon = type.getFadedIcon(0.60F);
      else
        icon = type.getCompactIcon();
    } else {
      icon = type.getIcon();
    }
    if (icon == null)
      System.out.println("Can't find icon for type: " + type.getCode() + " - " + type.getDescription());

    Accessor image = null;
    // Only a link's image depends on its protection flag; every other type shows the fixed icon
    // chosen above.
    if (type == ComponentType.LINK)
      image = new CompositeValue(isProtected, new LinkIconSelector(this, compact, type));
    else
      image = new ConstantValue(icon);

    ConfigurableComponent[] receivers = part.getChildren();
    if (ringProtected) {
      // craft a row for this node itself
      if (receivers.length == 0) {
        receivers = new ConfigurableComponent[] { part };
        showIconPanel = false;
        if (ol.startsWith("DAC ")) {
          String shelf = "DATA" + ol.substring(3);
        }
      }
    } else if (part.isMismatch()) {
      receivers = new ConfigurableComponent[0];
      final Accessor new_image = new ConstantValue(Icons.MISMATCH.getIcon(this, false));
      part.getPrimaryPhysicalLocation();
    }
    MonitorAppContext.register(part);
    final Scope scope = part.getScope();
    ComponentHost2 result;
    if (receivers.length == 0) {
      // Non-container types get a derived sizing; control cards and outdoor units are emphasized.
      NodeConfig pSizing = this.sizing.derive(!type.isContainer());
      pSizing.emphasized = type == ComponentType.NODE_CONTROLLER_CARD || type == ComponentType.OUTDOOR_UNIT;
      if (part.isMismatch()) {
        ComponentSlotPanel p_empty = new ComponentSlotPanel(part.getScope(), pSizing);
        if (this.listener != null) {
          p_empty.setFixListener(new MismatchFixAction(this, part));
        }
        result = p_empty;
      } else {
        result = new DescribedPanel(scope, pSizing);
        // A radio card with ODU data becomes a two-column panel: index 0 holds the card's panel
        // and index r*2+1 the panel for ODU row r.
        if (type.isRadioAccessCard() && part instanceof OduInfoProvider) {
          OduInfoProvider p = (OduInfoProvider)part;
          Accessor[] names = p.getOduPartNames();
          Accessor[] oduStatuses = p.getOduStatuses();
          int rows = names.length;
          ComponentHost2[] hosts = new ComponentHost2[rows * 2];
          for (int r = 0; r < rows; r++) {
            Scope oduScope = part.getScope().widenScope();
            // For single-card type C, row 0 is scoped to the first child item and row 1 to the
            // second; any later row stays on the first.
            if (type.isSingleCardTypeC()) {
              Position index = Position.FIRST;
              if (r == 1)
                index = Position.SECOND;
              HierarchyNode n = oduScope.getScope();
              final HierarchyNode odu = new HierarchyNode(n.getItem().getChild(index));
              oduScope = oduScope.withScope(odu);
            }
            NodeConfig oduLabelSizer = pSizing;
            if (!oduLabelSizer.isDerived()) {
              NodeConfigBuilder s = new NodeConfigBuilder(pSizing, pSizing);
              oduLabelSizer = s.build();
            }
            final DescribedPanel oduHost = new DescribedPanel(oduScope, oduLabelSizer);
            hosts[r * 2 + 1] = oduHost;
          }
          hosts[0] = result;
          result = new MultiColumnPanel(
              part.getScope().getScope(), hosts, 2, pSizing);
          // With two or more rows, a chainer is built from the card panel, the host at index 3
          // (ODU row 1) and a value combining required ODUs with that row's status.
          if (rows > 1) {
            Accessor requiredOdus = p.getRequiredOdus();
            Component lhs = result.getComponent();
            Component rhs = hosts[3].getComponent();
            CompositeValue odu12_aux_lock = new CompositeValue(requiredOdus, oduStatuses[1], new RequiredOduCondition(this));
            LockedVisibilityChainer chainer = new LockedVisibilityChainer(
                odu12_aux_lock, lhs, rhs);
          }
        }
      }
      ScopeTablePanel.attachRenderer(scope, result);
    } else {
      ProtectionType pt = part.getProtectionType();
      boolean ringVisual = pt != null && pt.isRingProtection();
      children = buildChildren(node, receivers, ringVisual);
      part.getCustomName();
      part.getServiceState();
      if (type == ComponentType.TERMINAL) {
        // Terminal children are placed in a two-column grid that becomes the slot panel's only
        // child.
        TwoColumnGrid ddg = new TwoColumnGrid(part.getScope().getScope(), this.sizing, children);
        result =
          new SlotPanel(
              node, part.getScope(),
              new ComponentHost2[]{ddg},
              computeSize(expanded), this.sizing, header);
      } else {
        ConnectionType ct = ringVisual ? ConnectionType.RING : ConnectionType.STANDARD;
        ComponentValue c = findConnectable(part, ct);
        if (c != null) {
          ComponentValue st;
          // When the standard connection count is zero and the wayside count is not, the wayside
          // one is used.
          if (c.getCount() == 0 && ct == ConnectionType.STANDARD && (st = findConnectable(part, ConnectionType.WAYSIDE)).getCount() != 0)
            new DualConnectionSpec(st, null, ModuleStatus.DEFAULT);
          else
            new DualConnectionSpec(c, findConnectable(part, ct == ConnectionType.RING_EXCESS_EAST ? ConnectionType.WAYSIDE_EAST : ct == ConnectionType.RING_EXCESS_WEST ? ConnectionType.WAYSIDE_WEST : ConnectionType.WAYSIDE), this.iconProvider.getTimeBase());
        }
        SlotPanel s =
          new SlotPanel(
              node, part.getScope(), children,
              computeSize(expanded), this.sizing, header);
        if (!part.isCustomNameAllowed())
          s.getLayout().lock();
        if (showIconPanel) {
          JComponent pnl_icons = createIconPanel(part, listener, this.iconProvider);
          s.setComponent(pnl_icons);
        }
        result = s;
        if (!expanded)
          s.setBaseColor(SlotPanel.backgroundColor);
      }
    }
    // Runs after the final host exists, including any multi-column wrapper, so all wiring applies
    // to it.
    attachNode(part, children, listener, result);
    this.registry.put(part, result);
    return result;
  }

  public final void setHelpText(String helpText) {
    this.helpText = helpText;
  }

}
