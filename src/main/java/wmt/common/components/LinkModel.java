package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.HierarchyNode;
import unnamed.ModemProfileType;
import unnamed.PolarizationPanel;
import wmt.common.framework.ProtectionType;

/**
 * The primary and secondary links of a radio plug-in: their presence, settings, paths, labels,
 * readings and modem profiles, and the polarization chosen for each. Index and group 0 is the
 * primary link, 1 the secondary.
 */
public interface LinkModel {
    boolean isModelValid();

    SourceBundle getPrimaryLink();

    SourceBundle getSecondaryLink();

    boolean isPrimaryPresent();

    boolean isSecondaryPresent();

    boolean isPrimaryActive();

    boolean isSecondaryActive();

    ProtectionType getProtectionType();

    ProtectionType getConfiguredProtectionType();

    HierarchyNode getPath();

    HierarchyNode getLinkPath(int index);

    boolean includesPrimary(int index, boolean modemRequired);

    boolean includesSecondary(int index, boolean modemRequired);

    String getPrimaryLabel(int style);

    String getSecondaryLabel(int style);

    String getForwardPower(int index);

    String getFadeMargin(int index);

    boolean isOduPresent(int index);

    ComboBoxModel getProfileModel(int group);

    boolean isProfileMismatch(int group);

    ModemProfileType getCurrentProfile(int group);

    ModemProfileType[] getAvailableProfiles(int group);

    /** Shows the polarization of both links on the panel. */
    void updatePeer(PolarizationPanel panel);

    void setSelection(int index, Object polarization);
}
