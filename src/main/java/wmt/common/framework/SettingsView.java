package wmt.common.framework;

/**
 * A view of settings (ComponentSettings: the items, configuration and enabled state it is given).
 * No code calls a member of its own.
 */
public interface SettingsView {
}
