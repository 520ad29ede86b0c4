package wmt.common.app;

/** Names and version of the application and of the radio it manages, as shown to the user. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getName() {
        return "Radio WMT";
    }

    public static String getRadioName() {
        return "WMT";
    }

    public static String getPortalName() {
        return "Portal";
    }

    public static String getCompanyName() {
        return "Vendor";
    }

    public static String getVersionText() {
        return "Version 5.1.186";
    }

    /** Image resources, loaded through IconLoader. */
    public static String getIconPath() {
        return "wmt16.gif";
    }

    public static String getHeaderImage() {
        return "header.gif";
    }

    /** The customer support description (CustomerSupport of SupportArea pages) and the stylesheet making each page HTML. */
    public static String getSupportDocumentPath() {
        return "support/CustomerSupport.xml";
    }

    public static String getSupportStylesheetPath() {
        return "support/CustomerSupport.xsl";
    }
}
