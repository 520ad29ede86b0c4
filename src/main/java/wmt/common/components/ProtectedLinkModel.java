package wmt.common.components;

import java.awt.Component;

import javax.swing.JComponent;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.ValidatableModel;

/**
 * What a protected link panel (unnamed.ProtectionPanel) shows of its model: the selectors of the
 * link's two sides and of its source, the descriptions of the sides, the protection type and the
 * model's own display.
 */
public interface ProtectedLinkModel extends ValidatableModel {

    /** Whether the protection controls can be used. */
    boolean isProtectionAvailable();

    /** The description of a side (0 primary, any other secondary) as the model stands now. */
    String refresh(int side);

    /** The link whose sides getPrimary and getSecondary give. */
    ProtectedLinkModel getLink();

    /** The selector of the primary side. */
    Component getPrimary();

    /** The selector of the secondary side. */
    Component getSecondary();

    /** The protection type of the link. */
    ProtectionType getMode();

    /** The selector of the link's source. */
    Component getDelay();

    /** The description of the primary side. */
    String getStartTime();

    /** The description of the secondary side. */
    String getEndTime();

    /** The model's own display. */
    JComponent getOptions();
}
