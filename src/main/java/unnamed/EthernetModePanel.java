/*
 * Builds the Swing panel for choosing an Ethernet mode: one radio button per mode and a combo box
 * of link aggregation variants, beside a protection status component. The selected route in the
 * RouteSelectionModel drives the panel. updateModeVisibility shows only the modes the model can
 * select for the given SdhMode and checks the radio for the current route. applySelectedMode maps
 * the checked radio, or the combo item, back to a route, stores it and refreshes. Enablement is
 * bound to the port set's output source and head, to the link aggregation license and, for the DPP
 * VLAN radio, to its own license attribute.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import wmt.common.components.RouteSelectionModel;
import wmt.common.framework.SdhMode;
import wmt.common.gui.utilities.GridConstraints;

public final class EthernetModePanel
{
   final JComboBox modeCombo        = new JComboBox();
   private final ContainerPanel leftPanel = new ContainerPanel();
   private final ContainerPanel rightPanel = new ContainerPanel();
   private final ContainerPanel rootPanel = new ContainerPanel(new ColumnLayout());
   final JRadioButton transparentModeRadio = new JRadioButton();
   final JRadioButton mixedModeRadio       = new JRadioButton();
   final JRadioButton bridgeMixVlanRadio   = new JRadioButton();
   final JRadioButton bridgedVlanRadio     = new JRadioButton();
   private final JRadioButton vlanModeRadio        = new JRadioButton();
   final JRadioButton speTransModeRadio   = new JRadioButton();
   final JRadioButton speVlanModeRadio    = new JRadioButton();
   final JRadioButton l1LinkAggRadio      = new JRadioButton();
   final JRadioButton dppVlanModeRadio     = new JRadioButton();
   
   private final ButtonGroup modeGroup      = new ButtonGroup();
   private final ProtectionPanelBuilder statusModel;
   final RouteSelectionModel model;
   private final SdhMode capabilities;
   private final SettingsHolder settingsHolder;
   private final Accessor modeValueSource;
   
   public EthernetModePanel(Layout layout,
                            RouteSelectionModel model,
                            SdhMode capabilities,
                            Scope licenseFeatures)
   {
      this.model = model;
      this.capabilities = capabilities;
      PortSet ports = this.model.getRouteModel();
      statusModel = new ProtectionPanelBuilder(ports, this.model);
      settingsHolder = new SettingsHolder(ports, layout);
      
      // Whole-panel enablement follows a value computed by PortSetStateFunction from the port
      // set's output source and head.
      CompositeValue visibility = new CompositeValue(new Accessor[]
      {
         ports.getOutputSource(), 
         ports.getHead()
      }, new PortSetStateFunction(this, ports));      
      
      // License view for link aggregation; it is read in updateLinkAggregationState and bound so
      // that its changes reach LicenseChangeHandler.
      modeValueSource = new LicenseFeaturesView(licenseFeatures).createFeatureView(FeatureLicenseType.linkAggregation);
      new EnablementBinder(visibility, rootPanel, settingsHolder.getSource());
      Binder2 binder = new Binder2();
      binder.bind(modeValueSource, rootPanel, new LicenseChangeHandler(this));
      // Applied once here so the link aggregation radio reflects license and backplane before any
      // license change arrives.
      updateLinkAggregationState();
      modeCombo.setVisible(isLinkAggregationSupported(model));
      
      Border border = BorderFactory.createEmptyBorder(2, 0, 2, 2);
      ModeActionListener listener = new ModeActionListener(this);
      
      transparentModeRadio.setText(Localizer.getString("ETH_TRANS"));
      transparentModeRadio.setBorder(border);
      // The SPE radios and the bridged radios register their mnemonics on Layout copies made from
      // layout, not on layout itself.
      Layout speLayout = new Layout(layout);
      layout.setMnemonic(transparentModeRadio, 'T');
      transparentModeRadio.setName("transparentModeRadio");
      transparentModeRadio.addActionListener(listener);
      
      // Combo items are computed only here, from the LAG types selectable now; later refreshes
      // change only the combo's visibility, enablement and selection, never its items.
      modeCombo.setModel(new DefaultComboBoxModel(getAvailableModes()));
      Layout bridgeLayout = new Layout(layout);
      initRadioButton(l1LinkAggRadio, Localizer.getString("ETH_L1_LINK_AGGREGATION"), 'O', border, layout, listener);
      initRadioButton(mixedModeRadio, Localizer.getString("ETH_MIXED"), 'x', border, layout, listener);
      initRadioButton(bridgeMixVlanRadio, Localizer.getString("ETH_BRIDGE_MIX_VLAN"), 'M', border, bridgeLayout, listener);
      initRadioButton(bridgedVlanRadio, Localizer.getString("ETH_BRIDGED_VLAN"), 'V', border, bridgeLayout, listener);
      initRadioButton(speTransModeRadio, Localizer.getString("ETH_SPE_TRANS"), 'T', border, speLayout, listener);
      initRadioButton(speVlanModeRadio, Localizer.getString("ETH_SPE_VLAN"), 'V', border, speLayout, listener);
      
      vlanModeRadio.setText(Localizer.getString("ETH_VLAN"));
      vlanModeRadio.setBorder(border);
      layout.setMnemonic(vlanModeRadio, 'v');
      vlanModeRadio.setName("vlanModeRadio");
      vlanModeRadio.addActionListener(listener);
      
      dppVlanModeRadio.setText(Localizer.getString("ETH_DPP_VLAN"));
      dppVlanModeRadio.setBorder(border);
      layout.setMnemonic(dppVlanModeRadio, 'A');
      dppVlanModeRadio.setName("dppVlanModeRadio");
      dppVlanModeRadio.addActionListener(listener);
      
      // One ButtonGroup holds all nine radios, so checking one unchecks the rest;
      // applySelectedMode relies on at most one being checked.
      modeGroup.add(transparentModeRadio);
      modeGroup.add(mixedModeRadio);
      modeGroup.add(l1LinkAggRadio);
      modeGroup.add(vlanModeRadio);
      modeGroup.add(bridgeMixVlanRadio);
      modeGroup.add(bridgedVlanRadio);
      modeGroup.add(speTransModeRadio);
      modeGroup.add(speVlanModeRadio);
      modeGroup.add(dppVlanModeRadio);
      
      Accessor enabledFeaturesSource =
         licenseFeatures.getSource(Attributes2.dppVlan);
      
      // The DPP VLAN radio is enabled within leftPanel by the dppVlan license attribute;
      // updateModeVisibility never changes its visibility.
      new EnablementBinder().bind(enabledFeaturesSource,
                  leftPanel,
                  dppVlanModeRadio);
      
      // setSelected fires no action event, so this default does not reach the listener;
      // updateModeVisibility at the end replaces it with the model's route.
      transparentModeRadio.setSelected(true);
      modeCombo.addActionListener(listener);
      
      leftPanel.setLayout(new ColumnLayout());
      leftPanel.add(
         transparentModeRadio,
         new GridConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      leftPanel.add(
         mixedModeRadio,
         new GridConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      leftPanel.add(
         vlanModeRadio,
         new GridConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      leftPanel.add(
         bridgeMixVlanRadio,
         new GridConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      leftPanel.add(
         bridgedVlanRadio,
         new GridConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      leftPanel.add(
         speTransModeRadio,
         new GridConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      leftPanel.add(
         speVlanModeRadio,
         new GridConstraints(0, 7, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      leftPanel.add(
         dppVlanModeRadio,
         new GridConstraints(0, 8, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      leftPanel.add(
         l1LinkAggRadio,
         new GridConstraints(0, 9, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 12, 0, 0), 0, 0));
      // A left inset of 32, against 12 for the radios, indents the combo; 6 pixels are added above
      // and below it.
      leftPanel.add(
         modeCombo,
         new GridConstraints(0, 10, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(6, 32, 6, 0), 0, 0));

      rightPanel.add(
         statusModel.getComponent(),
         new GridConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 0, 0, 0), 0, 0));
      // An EmptyPanel with horizontal weight 1.0 and horizontal fill takes up spare width in
      // rightPanel.
      rightPanel.add(
         new EmptyPanel(),
         new GridConstraints(10, 0, 1, 1, 1.0, 0.0,
                             GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL,
                             new Insets(0, 0, 0, 0), 0, 0));

      rootPanel.add(
         leftPanel,
         new GridConstraints(0, 0)
            .insets(new Insets(0, 0, 0, 12))
            .build());
      rootPanel.add(
         rightPanel,
         new GridConstraints(1, 0)
            .fillBoth()
            .build());
      rootPanel.setBorder(
         BorderFactory.createTitledBorder(
            Localizer.getString("ETH_MODE") + ":"));
      
      // Syncs visibility and selection with the model's current route, overriding the transparent
      // default.
      updateModeVisibility();
   }
   
   final void updateLinkAggregationState()
   {
      // Nothing changes while the model is invalid, so the radio keeps its previous enabled state,
      // visibility and tooltip.
      if (!model.isModelValid())
      {
         return;
      }
      
      boolean lagSupported = isLinkAggregationSupported(model);
      // Licensed only when the feature view is complete and its value is true; an incomplete view
      // counts as unlicensed without its value being read.
      boolean licensed = modeValueSource.isComplete() && (Boolean)modeValueSource.getValue();
      leftPanel.setChildEnabled(l1LinkAggRadio, lagSupported && licensed);
      boolean lagSelectable = model.isModelValid()
               && model.isSelectable(EthernetType.LAG_MASTER, SdhMode.STM1);

      // Visibility depends only on whether LAG_MASTER is selectable with an STM1 backplane, so the
      // radio can be shown yet disabled.
      l1LinkAggRadio.setVisible(lagSelectable);

      // A missing license takes precedence: selectable, unlicensed and unsupported shows the
      // license message; selectable, licensed and unsupported shows the STM1 message; a hidden
      // radio or an enabled one gets no tooltip.
      if (lagSelectable && !licensed)
      {
         l1LinkAggRadio.setToolTipText(MessageKey.FEATURE_REQUIRED.format(FeatureLicenseType.linkAggregation.getName()));
      }
      else if (lagSelectable && !lagSupported)
      {
         l1LinkAggRadio.setToolTipText("This mode is only supported with an STM1 backplane.");
      }
      else
      {
         l1LinkAggRadio.setToolTipText(null);
      }
   }

   private boolean isLinkAggregationSupported(RouteSelectionModel routeModel)
   {
      // Returns false whenever the model is invalid, before any capability is checked.
      if (routeModel.isModelValid() && (routeModel.supports(capabilities)
               || routeModel.supports(capabilities)))
      {
         return true;
      }
      else
      {
         return false;
      }
   }
   
   private static void initRadioButton(JRadioButton radioButton,
                                       String text,
                                       char mnemonic,
                                       Border border,
                                       Layout layout,
                                       ActionListener listener)
   {
      radioButton.setText(text);
      radioButton.setBorder(border);
      layout.setMnemonic(radioButton, mnemonic);
      // The component name comes from the localized label: a label of Mixed gives mixedModeRadio,
      // so names vary with locale.
      radioButton.setName(text.toLowerCase() + "ModeRadio");
      radioButton.addActionListener(listener);
   }
   
   final void updateModeVisibility()
   {
      // Needs a non-null selected route, because hasLag is called on it below.
      EthernetType mode = model.getSelectedRoute();

      SdhMode backPlane = capabilities;
      // Each standard mode radio is shown only when the model can select that mode with the
      // panel's SdhMode; the LAG radio is handled by updateLinkAggregationState and the DPP VLAN
      // radio by its license binding.
      bridgeMixVlanRadio
         .setVisible(model.isSelectable(EthernetType.BRIDGED_MIXED, backPlane));
      bridgedVlanRadio
         .setVisible(model.isSelectable(EthernetType.BRIDGED_VLAN, backPlane));
      mixedModeRadio
         .setVisible(model.isSelectable(EthernetType.MIXED, backPlane));
      vlanModeRadio
         .setVisible(model.isSelectable(EthernetType.VLAN, backPlane));
      transparentModeRadio
         .setVisible(model.isSelectable(EthernetType.TRANSPARENT, backPlane));
      speTransModeRadio
         .setVisible(model.isSelectable(EthernetType.TRANSPARENT_ALT, backPlane));
      speVlanModeRadio
         .setVisible(model.isSelectable(EthernetType.VLAN_ALT, backPlane));
      updateLinkAggregationState();
      
      // The combo is shown when at least one LAG type is selectable, but enabled only while the
      // current route is a LAG mode.
      modeCombo.setVisible(getAvailableModes().length > 0);
      leftPanel.setChildEnabled(modeCombo, mode.hasLag());
      
      // TRANSPARENT is tested before hasLag, so it selects the transparent radio; any LAG mode
      // checks the LAG radio and the matching combo item.
      if (mode == EthernetType.TRANSPARENT)
      {
         transparentModeRadio.setSelected(true);
      }
      else if (mode.hasLag())
      {
         l1LinkAggRadio.setSelected(true);
         modeCombo.setSelectedItem(mode);
      }
      else if (mode == EthernetType.MIXED)
      {
         mixedModeRadio.setSelected(true);
      }
      else if (mode == EthernetType.VLAN)
      {
         vlanModeRadio.setSelected(true);
      }
      else if (mode == EthernetType.BRIDGED_MIXED)
      {
         bridgeMixVlanRadio.setSelected(true);
      }
      else if (mode == EthernetType.BRIDGED_VLAN)
      {
         bridgedVlanRadio.setSelected(true);
      }
      else if (mode == EthernetType.TRANSPARENT_ALT)
      {
         speTransModeRadio.setSelected(true);
      }
      else if (mode == EthernetType.VLAN_ALT)
      {
         speVlanModeRadio.setSelected(true);
      }
      else if (mode == EthernetType.DPP_VLAN)
      {
         dppVlanModeRadio.setSelected(true);
      }
      else
      {
         // A route matching no branch fails here when assertions are enabled and otherwise leaves
         // the selection unchanged.
         assert false;
      }
   }
   
   private Object[] getAvailableModes()
   {
      // Keeps the order of EthernetType.LAG_TYPES and drops unselectable entries: with three LAG
      // types where the second is not selectable, the result holds the first and third. An invalid
      // model yields an empty array, which hides the combo.
      ArrayList lagModes = new ArrayList();
      
      if (model.isModelValid())
      {
         for (int modeIndex = 0; modeIndex < EthernetType.LAG_TYPES.length; ++modeIndex)
         {
            if (model
               .isSelectable(EthernetType.LAG_TYPES[modeIndex], capabilities))
            {
               lagModes.add(EthernetType.LAG_TYPES[modeIndex]);
            }
         }
      }
      
      return lagModes.toArray();
   }
   
   public final Component getComponent()
   {
      return rootPanel;
   }
   
   public final SettingsHolder getSettingsHolder()
   {
      return settingsHolder;
   }

   // Stores the mode chosen by the radio buttons in the model and refreshes the panel.
   final void applySelectedMode()
   {
      // When none of the listed radios is checked, including when vlanModeRadio is, the route
      // falls back to VLAN.
      EthernetType mode;
      if (transparentModeRadio.isSelected())
      {
         mode = EthernetType.TRANSPARENT;
      }
      else if (mixedModeRadio.isSelected())
      {
         mode = EthernetType.MIXED;
      }
      else if (bridgeMixVlanRadio.isSelected())
      {
         mode = EthernetType.BRIDGED_MIXED;
      }
      else if (bridgedVlanRadio.isSelected())
      {
         mode = EthernetType.BRIDGED_VLAN;
      }
      else if (speTransModeRadio.isSelected())
      {
         mode = EthernetType.TRANSPARENT_ALT;
      }
      else if (speVlanModeRadio.isSelected())
      {
         mode = EthernetType.VLAN_ALT;
      }
      else if (l1LinkAggRadio.isSelected())
      {
         // For link aggregation the concrete LAG type comes from the combo, not from the radio.
         mode = (EthernetType)modeCombo.getSelectedItem();
      }
      else if (dppVlanModeRadio.isSelected())
      {
         mode = EthernetType.DPP_VLAN;
      }
      else
      {
         mode = EthernetType.VLAN;
      }
      model.setSelectedRoute(mode);
      // Refreshes right after storing, so the radios, the combo and the LAG state match the stored
      // route.
      updateModeVisibility();
   }
}
