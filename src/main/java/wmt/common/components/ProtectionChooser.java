/*
 * Builds a list of (candidate, protection type) pairs that the router says it can route for the
 * component and shows them in a combo box inside a confirm dialog. On OK, it asks the router to
 * draw the chosen route. If no pair can be routed, it shows an information message instead of the
 * dialog, and when drawRoute refuses by throwing IllegalStateException, that message is shown as
 * an error.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import unnamed.MainFrame;

import wmt.common.framework.NsmMarker;
import wmt.common.framework.ProtectableComponent;
import wmt.common.framework.ProtectionType;

/**
 * Asks which component, and with which protection, protects the given one; the router then
 * makes the protection.
 */
final class ProtectionChooser {

    private final ProtectableComponent component;
    private final NsmMarker[] candidates;
    private final PathRouter router;

    ProtectionChooser(ProtectableComponent component, NsmMarker[] candidates, PathRouter router) {
        this.component = component;
        this.candidates = candidates;
        this.router = router;
    }

    /** Offers every candidate and type the router can route; OK protects with the chosen one. */
    void show() {
        List choices = new ArrayList();
        ProtectionType[] types = component.getPossibleProtectionTypes();
        // A null candidates array gives no choices and so leads to the information message; with 2
        // candidates and 3 types, up to 6 pairs are checked, each candidate with every type in
        // turn.
        for (int i = 0; candidates != null && i < candidates.length; i++) {
            for (int j = 0; j < types.length; j++) {
                if (router.canRoute(component, candidates[i].getProtectable(), types[j])) {
                    choices.add(new Choice(candidates[i], types[j]));
                }
            }
        }
        if (choices.isEmpty()) {
            JOptionPane.showMessageDialog(MainFrame.getInstance(), "No component can protect this one.",
                "Protect", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        JComboBox combo = new JComboBox(choices.toArray());
        if (JOptionPane.showConfirmDialog(MainFrame.getInstance(), combo, "Protect",
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            // The combo is built from a list that is not empty, and JComboBox selects its first
            // item by default, so an item is selected when OK is pressed.
            Choice choice = (Choice) combo.getSelectedItem();
            try {
                router.drawRoute(component, choice.partner.getProtectable(), choice.type);
            } catch (IllegalStateException refused) {
                // The terminal's type refuses the protection (ProtectionManager.protectPair).
                JOptionPane.showMessageDialog(MainFrame.getInstance(), refused.getMessage(), "Protect",
                    JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Pairs a partner marker with a protection type; toString gives the combo's text, so a partner
     * named A with a type shown as X reads "A (X)".
     */
    private static final class Choice {
        final NsmMarker partner;
        final ProtectionType type;

        Choice(NsmMarker partner, ProtectionType type) {
            this.partner = partner;
            this.type = type;
        }

        public String toString() {
            return partner.getName() + " (" + type + ")";
        }
    }
}
