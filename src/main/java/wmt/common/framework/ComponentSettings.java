/*
 * SettingsView whose LabeledItem list can be replaced or extended, with a settable config and
 * enabled flag.
 */
package wmt.common.framework;

public interface ComponentSettings extends SettingsView {
	
    void setComponents(LabeledItem[] beans);

    void setConfig(SettingsConfig config);

    void setEnabled(boolean enabled);

    void addComponents(LabeledItem[] beans);

}
