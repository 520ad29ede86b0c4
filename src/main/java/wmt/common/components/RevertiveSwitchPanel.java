/*
 * Builds a Swing panel with protection buttons and revertive-switching settings, then ties its
 * fields to a target's data when bindTarget is called. The constructor only creates and lays out
 * the widgets and attaches a listener object to each button; no data is bound until bindTarget.
 * For a null target, bindTarget hides the panel. Otherwise it fetches the mode, wait duration,
 * revert time and wait timer attributes for the target's location, binds each field, and enables
 * the buttons from the target's protection state. The listener classes read controller, target and
 * the widgets directly, so those fields are package-visible.
 */
package wmt.common.components;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.Accessor;
import unnamed.Attributes2;
import unnamed.Binder2;
import unnamed.ChangeNotifier;
import unnamed.ColumnInfo;
import unnamed.ColumnLayout;
import unnamed.ObservableNode;
import unnamed.ComboBoxField;
import unnamed.CombinedSource;
import unnamed.CompositeModel;
import unnamed.ConstantValue;
import unnamed.ContainerPanel;
import unnamed.RowSource;
import unnamed.DelegatingSource;
import unnamed.DurationField;
import unnamed.EnumerationConverter;
import unnamed.FormattedValueLabel;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.LayoutHelper;
import unnamed.ListValueModel;
import unnamed.MessageKey;
import unnamed.ParameterBinding;
import unnamed.ProtectionManager;
import unnamed.ProtectionStateOperator;
import unnamed.RevertMode;
import unnamed.RowSourceWrapper;
import unnamed.Scope;
import unnamed.TimeOfDayPanel;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.NsmMarker;

/**
 * A panel holding the configuration controls for a revertive switch pair.
 */
final class RevertiveSwitchPanel extends ContainerPanel {

    /**
     * Collection that the break-protection listener adds targets to, and whose membership decides
     * whether protect is enabled.
     */
    ItemCollection controller;
    /**
     * Target last passed to bindTarget; null while the panel is hidden.
     */
    NsmMarker target;
    ComboBoxField modeCombo;
    TimeOfDayPanel revertTimeField;
    final JLabel revertTimeLabel;
    final FormattedValueLabel waitTimerField;
    final JLabel waitTimerLabel;
    final JLabel waitTimerUnit;
    final JLabel waitDurationUnit;
    final JLabel modeLabel;
    final DurationField waitDurationField;

    private JButton protectButton;
    private JButton disprotectButton;
    private JButton swapButton;

    private Binder2 revertiveBinding;
    private Binder2 protectionBinding;

    public RevertiveSwitchPanel(final ItemCollection controller) {
        this.modeCombo = new ComboBoxField("");
        this.revertTimeField = new TimeOfDayPanel("", "Select a time to revert.");
        this.waitDurationField = new DurationField();
        this.waitTimerField = new FormattedValueLabel();
        this.modeLabel = new JLabel();
        // Both unit labels show the same seconds text, but they are separate instances because a
        // Swing component can sit in only one parent.
        this.waitDurationUnit = new JLabel(MessageKey.COMMON_SECONDS.format(new String[0]));
        this.waitTimerLabel = new JLabel();
        this.waitTimerUnit = new JLabel(MessageKey.COMMON_SECONDS.format(new String[0]));
        this.revertTimeLabel = new JLabel();
        this.protectButton = new JButton("Protect...");
        this.disprotectButton = new JButton("Break protection");
        this.swapButton = new JButton("Swap Primary and Secondary");
        this.revertiveBinding = new Binder2();
        this.protectionBinding = new Binder2();
        this.controller = controller;

        this.protectButton.setName("protectButton");
        this.protectButton.setMnemonic('p');
        this.disprotectButton.setName("disprotectButton");
        this.disprotectButton.setMnemonic('b');
        this.swapButton.setName("swapButton");
        this.swapButton.setMnemonic('s');
        this.waitDurationField.getEditor().getTextField().setColumns(10);
        this.waitDurationField.setDisplayWidth(5);
        this.waitDurationField.getLabel().setText("Wait Duration:");
        this.waitDurationField.getLabel().setDisplayedMnemonic('d');
        this.modeLabel.setText("Revertive Switching Mode:");
        this.modeLabel.setDisplayedMnemonic('m');
        this.waitTimerLabel.setText("Wait Timer:");
        this.revertTimeLabel.setText("Revert Time:");
        // setLabelFor points each label at the inner input component, so a mnemonic key moves
        // focus to the field itself.
        this.modeLabel.setLabelFor(this.modeCombo.getInputComponent());
        this.waitTimerLabel.setLabelFor(this.waitTimerField.getComponent());
        this.waitTimerField.setDisplayWidth(4);
        this.revertTimeLabel.setLabelFor(this.revertTimeField.getComponent());
        this.revertTimeLabel.setDisplayedMnemonic('r');

        final JPanel top = new JPanel();
        top.setLayout(new ColumnLayout());
        top.add(this.protectButton, new GridConstraints(0, 1, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 6), 0, 0));
        top.add(this.disprotectButton, new GridConstraints(1, 1, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        top.add(this.swapButton, new GridConstraints(0, 2, 2, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 0, 6, 0), 0, 0));

        final JPanel settings = new JPanel(new ColumnLayout());
        // Within the settings grid, each label shares its second coordinate with its field, and
        // the first coordinate is 0 for the label and 1 for the field.
        top.add(settings, new GridConstraints(2, 1).weight(1, 0).build());
        settings.add(this.modeLabel, new GridConstraints(0, 0).insets(new Insets(6, 12, 0, 0)).build());
        settings.add(this.modeCombo.getComponent(), new GridConstraints(1, 0).weight(0, 1).insets(new Insets(6, 6, 0, 0)).build());
        settings.add(this.waitDurationField.getLabel(), new GridConstraints(0, 1).insets(new Insets(6, 12, 0, 0)).build());
        // withUnits places the field at Center and its seconds label at East of a helper panel, so
        // the two stay side by side.
        settings.add(withUnits(this.waitDurationField.getComponent(), this.waitDurationUnit), new GridConstraints(1, 1).insets(new Insets(6, 12, 0, 0)).fillHorizontal().anchorWest().build());
        settings.add(this.waitTimerLabel, new GridConstraints(0, 2).insets(new Insets(6, 12, 0, 0)).build());
        settings.add(withUnits(this.waitTimerField.getComponent(), this.waitTimerUnit), new GridConstraints(1, 2).insets(new Insets(6, 12, 0, 0)).fillHorizontal().anchorWest().build());
        settings.add(this.revertTimeLabel, new GridConstraints(0, 3).insets(new Insets(6, 12, 0, 0)).build());
        settings.add(this.revertTimeField.getComponent(), new GridConstraints(1, 3).weight(0, 1).insets(new Insets(6, 6, 0, 0)).build());

        setLayout(new ColumnLayout());
        add(top, new GridConstraints(1, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));

        this.disprotectButton.addActionListener(new DisprotectListener(this));
        this.protectButton.addActionListener(new ProtectButtonListener(this));
        this.swapButton.addActionListener(new SwapButtonListener(this));
    }

    private static Component withUnits(final JComponent data, final JLabel units) {
        final JPanel panel = LayoutHelper.createPanel();
        panel.add(data, "Center");
        panel.add(units, "East");
        return panel;
    }

    public final void bindTarget(final NsmMarker target, final Scope scope) {
        this.target = target;

        // A null target only hides the panel; bindings made for an earlier target are not undone
        // here.
        if (target == null) {
            setVisible(false);
        } else {
            // The location's component context narrows the state accessor and time reference
            // through withBaseScope, and narrows the row source below through wrapKeyed.
            final ComponentContext component = ComponentContext.forLocation(target.getLocation());
            final Scope localScope = scope.withBaseScope(component);
            final Accessor stateRef = ProtectionStateOperator.create(scope.withBaseScope(component));
            final CombinedSource columns = scope.rootScope().fetchMany(new ColumnInfo[]{Attributes2.REVERTIVE_MODE, Attributes2.WAIT_DURATION, Attributes2.REVERT_TIME});
            // The wait timer is fetched separately, with a limit of 500, from the other three
            // attributes.
            final CombinedSource timerColumns = scope.rootScope().fetchManyLimit(500, new ColumnInfo[]{Attributes2.WAIT_TIMER});

            final CompositeModel composite = new CompositeModel(ProtectionManager.createAttributes(scope), columns, timerColumns);

            final RowSource wrapped = RowSourceWrapper.wrapKeyed(composite, ProtectionManager.protContextKey, component);
            final DelegatingSource source = new DelegatingSource(wrapped);
            // Every ObservableNode reads row 0 of the same delegating source, one attribute each.
            final ParameterBinding modeBinding = new ParameterBinding(new ObservableNode(source, 0, Attributes2.REVERTIVE_MODE), new EnumerationConverter(RevertMode.ALL));
            final ObservableNode durationSource = new ObservableNode(source, 0, Attributes2.WAIT_DURATION);
            final ObservableNode timerSource = new ObservableNode(source, 0, Attributes2.WAIT_TIMER);
            final ObservableNode revertTimeSource = new ObservableNode(source, 0, Attributes2.REVERT_TIME);
            final Accessor timeRef = localScope.fetchAll(Attributes2.TIME_REFERENCE);

            // The combo lists every RevertMode and converts through the same enumeration, so its
            // choices match the values it stores.
            modeCombo.bind(new ListValueModel(RevertMode.ALL), modeBinding);

            // Mode label and combo visibility follow the protection state through
            // RevertiveVisibilityUpdater.
            this.revertiveBinding.bind(stateRef, this, new RevertiveVisibilityUpdater(this, stateRef));
            this.revertTimeField.setSources(revertTimeSource, timeRef);
            this.waitDurationField.bind(new ConstantValue(20), new ConstantValue(86400), new ConstantValue(1), durationSource);
            // The wait timer is shown as a label holding the value's string form, so it cannot be
            // edited here.
            this.waitTimerField.bind(new ParameterBinding(timerSource, new ToStringConverter()));
            // ModelValueChangeHandler runs when either the mode binding or the protection state
            // changes.
            this.protectionBinding.bindAll(new ChangeNotifier[]{modeBinding, stateRef}, this, new ModelValueChangeHandler(this, modeBinding, stateRef));
            setVisible(true);
            // Break and swap apply only to a protected target, and protect only to a target the
            // controller already holds.
            this.disprotectButton.setEnabled(target.isProtected());
            this.protectButton.setEnabled(this.controller.containsItem(target));
            this.swapButton.setEnabled(target.isProtected());

            // The swap text is set on every bind, so a panel reused for another target never keeps
            // the previous wording.
            if (target.getType().isEastWest()) {
                this.swapButton.setText("Swap East and West");
            } else {
                this.swapButton.setText("Swap Primary and Secondary");
            }
        }
    }
}
