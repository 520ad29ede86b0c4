package unnamed;

import java.awt.Component;

import wmt.common.framework.ProtectionType;

/**
 * Settings shown with a label and description: the protection they apply to, whether they can be
 * used, and the views of their three selections.
 */
public interface LabelledSettings
{
    ProtectionType getSettings();

    boolean isEnabled();

    String getLabel();

    String getDescription();

    Component getPrimaryComponent();

    Component getSecondaryComponent();

    Component getTertiaryComponent();
}
