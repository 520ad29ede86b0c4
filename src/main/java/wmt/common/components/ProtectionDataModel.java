/*
 * Declares the link model's members under one set of names and provides the LinkModel names as
 * default methods that each forward to one of them. An implementer therefore writes only the
 * abstract methods. Every default passes its arguments through unchanged, except setSelection,
 * which first turns the polarization object into a String. Some pairs map across differing names,
 * for example getConfiguredProtectionType to stopListening and getPath to startListening, so the
 * abstract method has to return what the LinkModel name promises.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.HierarchyNode;
import unnamed.ModemProfileType;
import unnamed.PolarizationPanel;
import wmt.common.framework.ProtectionType;

/**
 * The link model (LINK_MODEL) under the names its implementation, ProtectionPanelModel2, gives its
 * members; the link screen's names (LinkModel) are these.
 */
public interface ProtectionDataModel extends LinkModel {
    SourceBundle getPrimaryGroup();

    SourceBundle getSecondaryGroup();

    boolean hasPrimary();

    boolean hasSecondary();

    boolean isPrimaryProtected();

    boolean isSecondaryProtected();

    ProtectionType getEffectiveProtectionType();

    ProtectionType stopListening();

    HierarchyNode startListening();

    HierarchyNode getLocation(int index);

    boolean isPeerActive(int slot, boolean usingClock);

    boolean isSecondaryActive(int slot, boolean considerClock);

    String getProtectionLabel(int slot);

    String getProtectionDescription(int slot);

    String getForwardPowerText(int index);

    String getFadeMarginText(int slot);

    boolean isModelActive(int slot);

    ComboBoxModel getFreqModel(int slot);

    boolean isPeerValid(int slot);

    ModemProfileType getPeerInfo(int slot);

    ModemProfileType[] getPeers(int slot);

    void applyTo(PolarizationPanel panel);

    void setPeerSensorName(int index, String name);

    default SourceBundle getPrimaryLink() {
        return getPrimaryGroup();
    }

    default SourceBundle getSecondaryLink() {
        return getSecondaryGroup();
    }

    default boolean isPrimaryPresent() {
        return hasPrimary();
    }

    default boolean isSecondaryPresent() {
        return hasSecondary();
    }

    default boolean isPrimaryActive() {
        return isPrimaryProtected();
    }

    default boolean isSecondaryActive() {
        return isSecondaryProtected();
    }

    default ProtectionType getProtectionType() {
        return getEffectiveProtectionType();
    }

    /**
     * Forwards to stopListening, so an implementation's stopListening must return the configured
     * protection type.
     */
    default ProtectionType getConfiguredProtectionType() {
        return stopListening();
    }

    /**
     * Forwards to startListening, whose HierarchyNode result serves as the link path.
     */
    default HierarchyNode getPath() {
        return startListening();
    }

    default HierarchyNode getLinkPath(int index) {
        return getLocation(index);
    }

    /**
     * The index and the flag go through unchanged to isPeerActive as slot and usingClock;
     * includesSecondary does the same with isSecondaryActive.
     */
    default boolean includesPrimary(int index, boolean modemRequired) {
        return isPeerActive(index, modemRequired);
    }

    default boolean includesSecondary(int index, boolean modemRequired) {
        return isSecondaryActive(index, modemRequired);
    }

    /**
     * The style argument goes through as the slot for getProtectionLabel, while the secondary
     * label uses getProtectionDescription.
     */
    default String getPrimaryLabel(int style) {
        return getProtectionLabel(style);
    }

    default String getSecondaryLabel(int style) {
        return getProtectionDescription(style);
    }

    default String getForwardPower(int index) {
        return getForwardPowerText(index);
    }

    default String getFadeMargin(int index) {
        return getFadeMarginText(index);
    }

    default boolean isOduPresent(int index) {
        return isModelActive(index);
    }

    default ComboBoxModel getProfileModel(int group) {
        return getFreqModel(group);
    }

    /**
     * Returns the result of isPeerValid as it stands, not negated, so a true from isPeerValid
     * reads here as a mismatch.
     */
    default boolean isProfileMismatch(int group) {
        return isPeerValid(group);
    }

    default ModemProfileType getCurrentProfile(int group) {
        return getPeerInfo(group);
    }

    default ModemProfileType[] getAvailableProfiles(int group) {
        return getPeers(group);
    }

    default void updatePeer(PolarizationPanel panel) {
        applyTo(panel);
    }

    /**
     * String.valueOf turns a null polarization into the text "null" instead of passing null on.
     */
    default void setSelection(int index, Object polarization) {
        setPeerSensorName(index, String.valueOf(polarization));
    }
}
