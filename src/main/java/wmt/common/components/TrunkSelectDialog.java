package wmt.common.components;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.Accessor;

import wmt.common.framework.NsmMarker;
import wmt.common.framework.ProtectionType;

/**
 * Asks which protection group (trunk) the provider's NSM is registered with. A group is offered
 * (drawn enabled) while the NSM can be protected; Confirm registers the selected group with the
 * NSM and the group's protection type (its super protection form for an NSM that is protected
 * already), Cancel closes without registering. A new NSM from the provider rebuilds the list.
 */
final class TrunkSelectDialog extends JDialog {
    final Registry registry;
    final Accessor provider;
    NsmMarker nsmMarker;
    ProtectionGroup selectedGroup;
    private final List groups;
    private final JList groupList = new JList();
    private final JLabel selectionLabel = new JLabel(" ");
    private final JButton confirmButton = new JButton("OK");

    /** groups: ProtectionTypes, gathered into one group per name. */
    TrunkSelectDialog(Frame frame, Accessor provider, Registry registry, List types) {
        super(frame, "Select Trunk", true);
        this.provider = provider;
        this.registry = registry;
        groups = new ArrayList();
        for (Iterator i = types.iterator(); i.hasNext();) {
            ProtectionType type = (ProtectionType) i.next();
            boolean added = false;
            for (Iterator g = groups.iterator(); g.hasNext() && !added;)
                added = ((ProtectionGroup) g.next()).addPath(type);
            if (!added) groups.add(new ProtectionGroup(this, type));
        }
        nsmMarker = (NsmMarker) provider.get();
        groupList.setCellRenderer(new ItemCellRenderer(this));
        groupList.addListSelectionListener(new SelectionListener3(this));
        confirmButton.addActionListener(new ConfirmListener(this));
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new CloseListener(this));
        provider.addListener(new ModelSwitchListener(this));

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(confirmButton);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(groupList), BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        south.add(selectionLabel, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(south, BorderLayout.SOUTH);
        rebuildPanel();
        refreshSelection();
        pack();
    }

    NsmMarker getSelectedNsm() {
        return nsmMarker;
    }

    /** Lists the groups again, for the current NSM; the selection is cleared. */
    void rebuildPanel() {
        groupList.setListData(groups.toArray());
        selectedGroup = null;
        updateConfirmButton(this);
    }

    /** Shows the selected group with the NSM it would protect. */
    void refreshSelection() {
        selectionLabel.setText(selectedGroup == null || nsmMarker == null ? " "
            : selectedGroup.getName() + ": " + nsmMarker.getDescription());
    }

    /** The group's protection types the dialog's NSM can take: none while it can't be protected. */
    static List protectionTypesFor(TrunkSelectDialog dialog, ProtectionGroup group) {
        List paths = new ArrayList();
        if (dialog.nsmMarker != null && dialog.nsmMarker.isProtectionPossible())
            for (Iterator i = group.iterator(); i.hasNext();)
                paths.add(i.next());
        return paths;
    }

    /** Takes the list's selection as the selected group. */
    static void takeSelection(TrunkSelectDialog dialog) {
        dialog.selectedGroup = (ProtectionGroup) dialog.groupList.getSelectedValue();
    }

    /** Confirm is enabled while the selected group can be taken. */
    static void updateConfirmButton(TrunkSelectDialog dialog) {
        dialog.confirmButton.setEnabled(dialog.selectedGroup != null
            && protectionTypesFor(dialog, dialog.selectedGroup).size() != 0);
    }

    /** The selected group's primary type, as super protection for an NSM that is protected already. */
    static ProtectionType chosenProtectionType(TrunkSelectDialog dialog, NsmMarker nsm) {
        ProtectionType type = (ProtectionType) dialog.selectedGroup.iterator().next();
        return nsm.isProtected() && type.canSuperProtect() ? type.toSuperProtection() : type;
    }

    /** Where a confirmed choice is registered. */
    interface Registry {
        void register(ProtectionGroup group, NsmMarker nsm, ProtectionType type);
    }
}
