/*
 * Each constant carries a display title fixed at its declaration, and getTitle and toString both
 * return it; CircuitTabs uses it as a tab's text.
 */
package unnamed;

/** The program's screens, each with the title its menu item and window show. */
public enum CircuitType2
{
    SPEC_ENVIRONMENT_BAR("Environment"),
    EDIT_PREFERENCES("Preferences"),
    INST_LICENSING("Licensing"),
    AS_BUILT_REPORT("Reports"),
    CONF_EDIT_INFORMATION("Information"),
    CONF_EDIT_PLUGINS("Plug-ins"),
    /**
     * Titles are not unique: this constant and CIRCUITS both read "Circuits", as do the two
     * networking constants, so a title cannot identify a constant.
     */
    CONF_EDIT_CIRCUITS("Circuits"),
    CIRCUITS("Circuits"),
    AUX_CIRCUITS("Auxiliary Circuits"),
    SYNC_CIRCUITS("Sync Circuits"),
    CONF_EDIT_NETWORKING("Networking"),
    NETWORKING("Networking"),
    CONF_EDIT_STATIC_ROUTING("Static Routing"),
    CONF_TRAP_DESTINATIONS("Trap Destinations"),
    CONF_EDIT_PROTECTION("Protection"),
    CONF_EDIT_TIME("Date / Time"),
    CONF_ALARM_ACTIONS("Alarm Actions"),
    CONF_EDIT_ENABLE_SECURITY("Security"),
    CONF_EDIT_SECURITY("Security Accounts"),
    CONF_SOFTWARE_MANAGEMENT("Software Management"),
    CONF_SOFTWARE_MANAGEMENT_PARTIAL("Partial Software Download"),
    DIAG_TERMINAL_SUMMARY("System Summary"),
    DIAG_SYSTEM_CONTROLS("System / Controls"),
    DIAG_HISTORY("History"),
    DIAG_PERFORMANCE_MONITOR("Performance"),
    DIAG_PROBLEMS_ACTIVE_ALARMS("Alarms"),
    DIAG_PROBLEMS_EVENT_BROWSER("Event Browser"),
    DIAG_PARTS("Parts"),
    DIAG_CIRCUIT_LOOPBACKS("Circuit Loopbacks"),
    DIAG_SOFTWARE_RESET("Advanced Management"),
    DIAG_HISTORY_RESET("History Reset"),
    DIAG_LOCK_OUT("Lock Out"),
    FILE_BACKUP("Backup"),
    FILE_RESTORE("Restore"),
    HELP_ABOUT_WMT("About"),
    HELP_CUSTOMER_SUPPORT("Customer Support");

    private final String title;

    CircuitType2(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * This returns the title rather than the constant's name, so valueOf cannot parse what
     * toString prints.
     */
    public final String toString() {
        return title;
    }
}
