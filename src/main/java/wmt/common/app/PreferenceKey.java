/*
 * Defines a fixed set of named preference keys as constants, each holding the text used as its
 * stored name. The constructor is private and equals is not overridden, so keys are the instances
 * created here and compare by identity. The recent radio addresses form a ten-slot list that is
 * exposed as an array running from slot 1 to slot 10.
 */
package wmt.common.app;

/**
 * Key of a client preference.
 */
public final class PreferenceKey {
    //********************* Recent Radios list *********************
    public static final PreferenceKey recentIpAddress1 = new PreferenceKey("RecentIpAddress1");
    /**
     * Slots 2 to 10 are reachable from outside only through recentIpAddresses.
     */
    private static PreferenceKey recentIpAddress2 = new PreferenceKey("RecentIpAddress2");
    private static PreferenceKey recentIpAddress3 = new PreferenceKey("RecentIpAddress3");
    private static PreferenceKey recentIpAddress4 = new PreferenceKey("RecentIpAddress4");
    private static PreferenceKey recentIpAddress5 = new PreferenceKey("RecentIpAddress5");
    private static PreferenceKey recentIpAddress6 = new PreferenceKey("RecentIpAddress6");
    private static PreferenceKey recentIpAddress7 = new PreferenceKey("RecentIpAddress7");
    private static PreferenceKey recentIpAddress8 = new PreferenceKey("RecentIpAddress8");
    private static PreferenceKey recentIpAddress9 = new PreferenceKey("RecentIpAddress9");
    private static PreferenceKey recentIpAddress10 = new PreferenceKey("RecentIpAddress10");

    /**
     * Static fields are initialized in text order, so this array has to stay below the ten slot
     * fields or it would hold nulls; index 0 is RecentIpAddress1 and index 9 is RecentIpAddress10.
     */
    public static final PreferenceKey[] recentIpAddresses = new PreferenceKey[] {
            recentIpAddress1, recentIpAddress2, recentIpAddress3,
            recentIpAddress4, recentIpAddress5, recentIpAddress6,
            recentIpAddress7, recentIpAddress8, recentIpAddress9, recentIpAddress10 };

    //********************* Various recently used paths *********************
    public static final PreferenceKey recentSoftwarePackPath = new PreferenceKey("RecentSoftwarePackPath");
    public static final PreferenceKey licenseDirectoryPath = new PreferenceKey("LicenseDirectoryPath");
    public static final PreferenceKey exportDirectoryPath = new PreferenceKey("ExportDirectoryPath");

    //********************* Previously Logged In User *********************
    public static final PreferenceKey previousLoggedInUser = new PreferenceKey("PreviousLoggedInUser");

    //********************* UI Layout information *********************
    public static final PreferenceKey defaultWindowLayout = new PreferenceKey("DefaultWindowLayout");
    public static final PreferenceKey multipleWindowLayout1 = new PreferenceKey("MultipleWindowLayout1");
    public static final PreferenceKey multipleWindowLayout2 = new PreferenceKey("MultipleWindowLayout2");

    //********************* Diagnostics *********************
    public static final PreferenceKey advancedDiagnosticsMode = new PreferenceKey("AdvancedDiagnosticsMode");

    //********************* Control timer and modem profiles *********************
    public static final PreferenceKey controlTimerDefault = new PreferenceKey("ControlTimerDefault");
    public static final PreferenceKey showModemProfiles = new PreferenceKey("ShowModemProfiles");

    //********************* Control timer auto selection *********************
    public static final PreferenceKey controlTimerAutoSelect = new PreferenceKey("ControlTimerAutoSelect");

    //********************* Whether warning dialog should be displayed *********************
    public static final PreferenceKey hideWarningDialog = new PreferenceKey("HideWarningDialog");

    //********************* Whether close confirmation dialog should be displayed *********************
    public static final PreferenceKey hideCloseConfirmationDialog = new PreferenceKey("HideCloseConfirmationDialog");
    
    //********************* CSV file separator *********************
    public static final PreferenceKey csvSeparator = new PreferenceKey("CsvSeparator");

    //********************* Commander connection *********************
    public static final PreferenceKey commanderSlot = new PreferenceKey("CommanderSlot");
    public static final PreferenceKey commanderInstance = new PreferenceKey("CommanderInstance");

    static {
        new PreferenceKey("CommanderInstanceType");
    }

    public static final PreferenceKey commanderObject = new PreferenceKey("CommanderObject");

    //********************* debug mode *********************
    public static final PreferenceKey debugMenu = new PreferenceKey("DebugMenu");
    public static final PreferenceKey debugServiceReady = new PreferenceKey("DebugServiceReady");

    //********************* hide help/version warnings *********************
    public static final PreferenceKey hideHelpVersionWarnings = new PreferenceKey("HideHelpVersionWarnings");

    //********************* shown hints *********************
    public static final PreferenceKey shownHints = new PreferenceKey("ShownHints");

    //********************* show the NSM *********************
    public static final PreferenceKey showNSM = new PreferenceKey("ShowNSM");

    //********************* show obsolete settings *********************
    public static final PreferenceKey showObsoleteSettings = new PreferenceKey("ShowObsoleteSettings");

    /**
     * The stored name that toString returns.
     */
    private final String key;

    /**
     * With assertions enabled, a null name fails while the class is loading.
     */
    private PreferenceKey(String key) {
        assert key != null;
        this.key = key;
    }

    /**
     * Returns the stored name, such as "CsvSeparator" for csvSeparator.
     */
    public final String toString() {
        return key;
    }
}
