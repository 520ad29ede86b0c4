/*
 * Shows one connection cell in Swing: a ring-type label plus count, primary and secondary labels
 * that describe a TypeSizeMap, inside a panel whose background follows selection and base colour.
 * The constructor fixes the layout and binds port listeners through Binder2 helpers. showSize and
 * showCompactSize turn a size map into label text, while computeStatus and checkCompatibility
 * judge it against the right port's link rate. configure supplies the registry that refresh needs,
 * so no entries are created before it is called.
 */
package unnamed;

import javax.swing.event.MouseInputAdapter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.ListenerUtilities;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class ConnectionCellView implements ComponentHost2
{
  private static final String ringLabelText = Localizer.getMessage("COMMON_RING"),
          busLabelText = Localizer.getMessage("COMMON_BUS"),
          mbpsLabelText = Localizer.getMessage("ETH_MBPS");
   /**
    * Holds a single child, the opaque centre panel, which updateColors reaches as child 0; the
    * outer panel itself is left transparent.
    */
   final JPanel panel;
   /**
    * countLabel shows a port count or rate text; primaryLabel and secondaryLabel show the two
    * halves of a unit name split at its first slash, or a parenthesised description.
    */
   final JLabel countLabel = new JLabel(),
           primaryLabel = new JLabel(),
           secondaryLabel = new JLabel();
   private final JLabel ringTypeLabel = new JLabel();
   final NodeConfig viewContext;
   final Accessor leftPort;
   final Accessor rightPort;
   HierarchyNode currentState;
   /**
    * Registry that refresh clears and refills for this cell; it stays null until configure, and
    * while null refresh does nothing.
    */
   private DependencyRegistry owner;
   /**
    * State given to the constructor; refresh registers entries only for a model whose item is this
    * state's item, compared by reference.
    */
   private final HierarchyNode initialState;
   /**
    * sizeBinder links left-port changes to OwnerCallback and selectionBinder links them to
    * PortSizeRefresher, both bound against the panel.
    */
   private final Binder2 sizeBinder = new Binder2(),
           selectionBinder = new Binder2();
   private boolean primarySelected,  secondarySelected;
   private Color baseColor;
   private CellState cellState;

   /**
    * viewContext must not be null; pt is consulted only when the context is not in ring mode.
    */
   public ConnectionCellView(final HierarchyNode startingState, Accessor leftPort,
           final Accessor rightPort, wmt.common.framework.ProtectionType pt, final NodeConfig viewContext)
   {
      panel = new JPanel(new BorderLayout());
      initialState = startingState;
      this.leftPort = leftPort;
      sizeBinder.bind(leftPort, panel, new OwnerCallback(this));
      this.rightPort = rightPort;
      this.viewContext = viewContext;
      setPortSize(EMPTY_SIZE);
      final ConnectionCellView self = this;
      countLabel.setFont(PortalLookAndFeel.getDetailFont());
      self.primaryLabel.setFont(PortalLookAndFeel.getDetailFont());
      self.secondaryLabel.setFont(PortalLookAndFeel.getDetailFont());
      self.selectionBinder.bind(new ChangeNotifier[]{self.leftPort}, self.panel, new PortSizeRefresher(self));
      // Light grey base colour, the same value computeStatus gives any connection that is not
      // incompatible; the foreground is three darkening steps from it.
      final Color color = new Color(0xe0e0e0);
      self.panel.setForeground(color.darker().darker().darker());
      self.baseColor = color;
      self.panel.setBackground(color);
      // Only the centre panel paints a background, which is why updateColors sets the colour on
      // both panels.
      self.panel.setOpaque(false);
      final JPanel center = new JPanel(new ColumnLayout());
      center.setOpaque(true);
      // Children go in order ring-type label, count, primary, secondary, then an empty filler
      // whose left inset is 80 in a wide layout and 50 otherwise.
      center.add(self.ringTypeLabel, new GridConstraints(0, 0, 1, 1, 0.0, 1.0, 11, 0, new Insets(0, 0, 0, 0), 0, 0));
      center.add(self.countLabel, new GridConstraints(0, 1, 1, 1, 0.0, 0.0, 11, 0, new Insets(0, 1, 0, 1), 0, 0));
      center.add(self.primaryLabel, new GridConstraints(0, 2, 1, 1, 0.0, 0.0, 11, 0, new Insets(0, 1, 0, 1), 0, 0));
      center.add(self.secondaryLabel, new GridConstraints(0, 3, 1, 1, 0.0, 0.0, 11, 0, new Insets(0, 1, 0, 1), 0, 0));
      center.add(new EmptyPanel(), new GridConstraints(0, 4, 1, 1, 0.0, 1.0, 18, 0, new Insets(0, (self.viewContext.isWideLayout()) ? 80: 50, 0, 0), 0, 0));
      self.panel.add(center);
      final wmt.common.framework.ProtectionType ringType = pt;
      ringTypeLabel.setFont(PortalLookAndFeel.getHeaderFont());
      // Ring mode is tested before the protection type, so it always shows the bus text; otherwise
      // ring protection shows the ring text and anything else hides the label.
      if (self.viewContext.isRingMode())
      {
         self.ringTypeLabel.setText(busLabelText);
      }
      else if (ringType.isRingProtection())
      {
         self.ringTypeLabel.setText(ringLabelText);
      }
      else
      {
         self.ringTypeLabel.setVisible(false);
      }
      //Bind listener for both ports
      new Binder2().bind(new ChangeNotifier[]{rightPort, leftPort}, panel, new DisplayUpdater(this));
   }

   /**
    * Example: port count 4 and unit name "X/Y" give the count label "4" followed by the unit text,
    * primary "X" and secondary "Y"; a name with no slash leaves the secondary label with null
    * text.
    */
   private void setPortSize(ConnectionSize valueMap)
   {
      countLabel.setText(valueMap.getPortCount() + Localizer.getMessage("CIRCUIT_CONNECTION_UNIT"));
      final wmt.common.framework.SdhMode sizeUnit = valueMap.getUnit();
      final String parts[];
      final String name = sizeUnit.getName();
      // Only the first slash splits, so "X/Y/Z" gives "X" and "Y/Z".
      final int pos = name.indexOf("/");
      if (pos == -1)
      {
         parts = new String[]{name, null};
      }
      else
      {
         parts = new String[]{name.substring(0, pos),
                    name.substring(pos + 1)};
      }
      primaryLabel.setText(parts[0]);
      secondaryLabel.setText(parts[1]);
   }

   /**
    * Builds count, unit text and a supplement, taking the count from TDM when it is supported and
    * from wayside otherwise. Example: TDM count 4 with Ethernet and 2 wayside ports of unit W
    * gives "4", the unit text, then "+2xW"; TDM alone with unit U gives "4", the unit text, then
    * "U".
    */
   private String describeConnection(TypeSizeMap valueMap)
   {
      assert valueMap.supportsAny(MediaKind.tdm) || valueMap.supportsAny(MediaKind.wayside);
      // Stays empty when Ethernet is supported but there are no wayside ports.
      String supplemental = "";

      if (valueMap.supportsAny(MediaKind.ethernet))
      {
         if (valueMap.supportsAny(MediaKind.wayside) && valueMap.getSize(MediaKind.wayside).getPortCount() > 0)
         {
            final ConnectionSize aux = valueMap.getSize(MediaKind.wayside);
            final long wayCount = aux.getPortCount();
            // A single wayside port is written without the "1x" prefix.
            if (wayCount == 1)
            {
               supplemental = "+" + aux.getUnit().getName();
            }
            else
            {
               supplemental = "+" + wayCount + "x" + aux.getUnit().getName();
            }
         }
      }
      else if (valueMap.supportsAny(MediaKind.tdm))
      {
         supplemental = valueMap.getSize(MediaKind.tdm).getUnit().getName();
      }
      else if (valueMap.supportsAny(MediaKind.wayside))
      {
         supplemental = valueMap.getSize(MediaKind.wayside).getUnit().getName();
      }

      if (valueMap.supportsAny(MediaKind.tdm))
      {
         return valueMap.getSize(MediaKind.tdm).getPortCount()
                 + Localizer.getMessage("CIRCUIT_CONNECTION_UNIT") + supplemental;
      }
      else
      {
         return valueMap.getSize(MediaKind.wayside).getPortCount()
                 + Localizer.getMessage("CIRCUIT_CONNECTION_UNIT") + supplemental;
      }
   }

   private static String parenthesize(String text)
   {
      return "(" + text + ")";
   }

   /**
    * Adds the wayside rate to the Ethernet rate when wayside is supported, then formats the sum; a
    * null map yields "???" and a missing Ethernet size "size null" instead of throwing.
    */
   private static String describeEthernet(TypeSizeMap valueMap)
   {
      if (valueMap == null)
      {
         return "???";
      }
      final ConnectionSize ethSize = valueMap.getSize(MediaKind.ethernet);
      if (ethSize == null)
      {
         return "size null";
      }
      long sizeBps = ethSize.getSizeBps();
      if (valueMap.supportsAny(MediaKind.wayside))
      {
         sizeBps += valueMap.getSize(MediaKind.wayside).getSizeBps();
      }
      return RateFormat.format(sizeBps) + " " + mbpsLabelText;
   }

   public JComponent getComponent()
   {
      return panel;
   }

   public JComponent getLabel()
   {
      return null; //don't need this
   }

   public void setPrimarySelected(boolean selected)
   {
      this.primarySelected = selected;
      updateColors();
   }

   public void setSecondarySelected(boolean selected)
   {
      this.secondarySelected = selected;
      updateColors();
   }

   /**
    * ACTIVE_STATE, compared by reference, gets a right-padded border of 2; any other state, null
    * included, gets a centre-padded one.
    */
   public void setCellState(CellState state)
   {
      this.cellState = state;
      if (this.cellState == ACTIVE_STATE)
      {
         panel.setBorder(new RightPaddedBorder(this, 2));
         return;
      }
      panel.setBorder(new CenterPaddedBorder(this, 2));
   }

   public void setAlternateCellState(CellState state)
   {
   }

   //Required by interface, but not used
   public NamedItemPanel getLayout()
   {
      return null;
   }

   public ComponentHost2 getParentPanel()
   {
      return null;
   }

   public void setComponent(JComponent jc)
   {
      //Not used
   }

   public void setDataModel(wmt.common.framework.DataModel dm)
   {
   }

   public void setBaseColor(Color color)
   {
      this.baseColor = color;
      updateColors();
   }

   /**
    * Primary selection wins over secondary; each blends the base colour with a look-and-feel
    * highlight, and without selection the base colour is used unchanged.
    */
   private void updateColors()
   {
      Color bgColor;

      if (primarySelected)
      {
         bgColor = SlotPanel.blendColors(baseColor, PortalLookAndFeel.getColor("PrimaryTwo"), 156);
      }
      else if (secondarySelected)
      {
         bgColor = SlotPanel.blendColors(baseColor, PortalLookAndFeel.getColor("PrimaryThree"), 156);
      }
      else
      {
         bgColor = baseColor;
      }

      panel.setBackground(bgColor);
      // Child 0 is the opaque centre panel; since the outer panel is transparent, the colour only
      // shows once it is set here.
      panel.getComponent(0).setBackground(bgColor);
   }

   /**
    * Registers the handler on the panel and again through ListenerUtilities, and as a key listener
    * only when it also implements KeyListener; each call adds the listeners again, so pair each
    * call with one removeInputListener. The cursor is a hand only in an interactive context.
    */
   public void setSelectionHandler(MouseInputAdapter handler)
   {
      panel.addMouseListener(handler);
      panel.addMouseMotionListener(handler);
      panel.setCursor(viewContext.isInteractive() ? PortalLookAndFeel.HAND_CURSOR : NodeConfig.getDefaultCursor());
      ListenerUtilities.addMouseListener(panel, (MouseListener) handler);
      ListenerUtilities.addMouseMotionListener(panel, (MouseMotionListener) handler);

      //Let keyboard inputs through if they are available
      if (handler instanceof KeyListener)
      {
         panel.addKeyListener((KeyListener) handler);
         ListenerUtilities.addKeyListener(panel, (KeyListener) handler);
      }
   }

   public void removeInputListener(MouseInputAdapter handler)
   {
      panel.removeMouseListener(handler);
      panel.removeMouseMotionListener(handler);
      ListenerUtilities.removeMouseListener(panel, handler);
      ListenerUtilities.removeMouseMotionListener(panel, (MouseMotionListener) handler);

      if (handler instanceof KeyListener)
      {
         panel.removeKeyListener((KeyListener) handler);
         ListenerUtilities.removeKeyListener(panel, (KeyListener) handler);
      }
   }

   public void setProperty(InputHandler handler, Object value)
   {
   }

   public Accessor getValueSource()
   {
      return new ConstantValue(new HashMap()); //HACK no value source
   }

   /**
    * Stores the state and owner before calling refresh, since refresh returns at once while owner
    * is null; dir is not used.
    */
   public void configure(final HierarchyNode state, final DependencyRegistry owner, final wmt.common.framework.PortDirection dir[])
   {
      this.currentState = state;
      this.owner = owner;
      this.refresh(state);
   }

   private void refresh(HierarchyNode model)
   {
      if (owner == null)
         return;

      // Removes this cell's earlier entries first, so the registry is cleared even when the checks
      // below stop before new entries are made.
      owner.removeObject(this);

      if (!viewContext.isInteractive() || !leftPort.isPresent())
         return;

      // Reference comparison: a model for another item leaves the cell with no entries.
      if (model.getItem() != initialState.getItem())
         return;

      final PortType rt = ((TypeSizeMap) leftPort.getValue()).getPortType();

      final EntryFactory aFactory = viewContext.getEntryFactory();
      final List availableTypes = ((TypeSizeMap) leftPort.getValue()).getConnectionTypes();
      // One entry per media kind, in the context's order, for each kind listed among the left port
      // value's connection types; rt is passed to every entry.
      for (MediaKind mk: viewContext.getMediaKinds())
      {
         if (availableTypes.contains(mk))
         {
            aFactory.create(owner, this, model, mk.getKey(), rt);
         }
      }
   }

   /**
    * Either port absent gives compatible. Order matters: a wayside load is judged before aux mode,
    * and both before the Ethernet/TDM level check. Example: 2 wayside ports are compatible only
    * when the right port holds LinkRate.WAYSIDE, while no wayside ports in aux mode is compatible.
    */
   wmt.common.framework.Compatibility checkCompatibility(TypeSizeMap valueMap)
   {
      if (rightPort.isPresent() && leftPort.isPresent())
      {
         if (valueMap.supportsAny(MediaKind.wayside) && valueMap.getSize(MediaKind.wayside).getPortCount() != 0)
         {
            if (rightPort.getValue() == LinkRate.WAYSIDE)
            {
               return wmt.common.framework.Compatibility.COMPATIBLE;
            }
            return wmt.common.framework.Compatibility.INCOMPATIBLE;
         }
         if (viewContext.isAuxMode())
         {
            return wmt.common.framework.Compatibility.COMPATIBLE;
         }
         if (valueMap.supportsAny(MediaKind.ethernet, MediaKind.tdm))
         {
            final wmt.common.framework.SdhMode unitForType = valueMap.getUnitForType(MediaKind.ethernet, MediaKind.tdm);
            final LinkRate rate = (LinkRate) rightPort.getValue();
            if (unitForType == wmt.common.framework.SdhMode.ANY)
            {
               return wmt.common.framework.Compatibility.COMPATIBLE;
            }
            // A specific unit matches only when its level equals the rate's level 1; the unit ANY
            // matches any rate.
            if (unitForType.getLevel() == rate.getLevel(1))
            {
               return wmt.common.framework.Compatibility.COMPATIBLE;
            }
            return wmt.common.framework.Compatibility.INCOMPATIBLE;
         }
         return wmt.common.framework.Compatibility.NOT_APPLICABLE;
      }
      return wmt.common.framework.Compatibility.COMPATIBLE;
   }

   /** Registers the cell's entries again for the state it shows (OwnerCallback: the left port changed). */
   void showState(HierarchyNode state)
   {
      refresh(state);
   }

   /**
    * The cell's colour and tooltip: how its connection suits the right port's link. An unsuitable
    * one is tinted as an invalid field; any other keeps the cell's grey.
    */
   wmt.common.framework.ModuleStatus computeStatus(TypeSizeMap valueMap)
   {
      final wmt.common.framework.Compatibility compatibility = checkCompatibility(valueMap);
      return new wmt.common.framework.ModuleStatus(compatibility == wmt.common.framework.Compatibility.INCOMPATIBLE
              ? PortalLookAndFeel.getColor("InvalidField") : new Color(0xe0e0e0), compatibility.getDescription());
   }

   /**
    * Only the count label changes. In aux mode it shows the aux count with the default aux channel
    * name, or keeps its text without aux support; otherwise Ethernet with TDM gives the rate
    * followed by the parenthesised description, Ethernet alone the rate, and TDM or wayside the
    * description. Any other map leaves the label as it was.
    */
   void showCompactSize(TypeSizeMap valueMap)
   {
      if (viewContext.isAuxMode())
      {
         if (valueMap.supportsAny(MediaKind.aux))
         {
            countLabel.setText(valueMap.getSize(MediaKind.aux).getPortCount() + "x" + AuxChannel.DEFAULT.getName());
         }
      }
      else if (valueMap.supportsAny(MediaKind.ethernet) && valueMap.supportsAny(MediaKind.tdm))
      {
         countLabel.setText(describeEthernet(valueMap) + " " + parenthesize(describeConnection(valueMap)));
      }
      else if (valueMap.supportsAny(MediaKind.ethernet))
      {
         countLabel.setText(describeEthernet(valueMap));
      }
      else if (valueMap.supportsAny(MediaKind.tdm) || valueMap.supportsAny(MediaKind.wayside))
      {
         countLabel.setText(describeConnection(valueMap));
      }
   }

   /**
    * Ethernet with TDM is tested before Ethernet alone, and TDM before wayside; a map with none of
    * these kinds leaves all three labels unchanged.
    */
   void showSize(TypeSizeMap valueMap)
   {
      if (valueMap.supportsAny(MediaKind.ethernet) && valueMap.supportsAny(MediaKind.tdm))
      {
         countLabel.setText(describeEthernet(valueMap));
         primaryLabel.setText(parenthesize(describeConnection(valueMap)));
         secondaryLabel.setText(null);
      }
      else if (valueMap.supportsAny(MediaKind.ethernet))
      {
         countLabel.setText(describeEthernet(valueMap));
         primaryLabel.setText(null);
         secondaryLabel.setText(null);
      }
      else if (valueMap.supportsAny(MediaKind.tdm))
      {
         setPortSize(valueMap.getSize(MediaKind.tdm));
      }
      else if (valueMap.supportsAny(MediaKind.wayside))
      {
         setPortSize(valueMap.getSize(MediaKind.wayside));
      }
   }
}
