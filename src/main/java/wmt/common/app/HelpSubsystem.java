package wmt.common.app;

import java.io.File;

import javax.swing.JOptionPane;

import unnamed.BrowserLauncher;
import wmt.common.framework.EventOID;

/**
 * Help for events and alarms: a help set is a folder (system property wmt.help, else "help") of
 * one page per event OID, "OID.html", shown in the browser.
 */
public final class HelpSubsystem {
    private final File folder = new File(System.getProperty("wmt.help", "help"));

    public boolean doesHelpSetExist() {
        return folder.isDirectory();
    }

    public boolean doesTopicIdExist(EventOID oid) {
        return topic(oid).isFile();
    }

    public boolean doesTopicIdExist(EventOID oid, boolean network) {
        return doesTopicIdExist(oid);
    }

    public void showEventOID(EventOID oid) {
        BrowserLauncher.openUrl(topic(oid).toURI().toString());
    }

    public void showEventOID(boolean network, EventOID oid) {
        showEventOID(oid);
    }

    public void showWarningMessage() {
        JOptionPane.showMessageDialog(null, "The help for " + AppInfo.getName() + " is not installed.", "Help",
                                      JOptionPane.WARNING_MESSAGE);
    }

    private File topic(EventOID oid) {
        return new File(folder, oid + ".html");
    }
}
