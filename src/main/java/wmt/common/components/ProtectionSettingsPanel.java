package wmt.common.components;

/**
 * A protection settings panel whose cards are rebuilt on each change it hears (ChangeRelay).
 */
interface ProtectionSettingsPanel
{
    void refreshCards();
}
