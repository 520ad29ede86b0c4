package wmt.common.framework;

/**
 * The configuration a ComponentSettings view is given. No code calls a member of it.
 */
public interface SettingsConfig {
}
