/*
 * Keeps the current help topic and notices and renders them as HTML in a dialog. show,
 * showWithNotices and contextChanged all go through display, which only stores the state and
 * reloads the page when the window is already visible. focus creates the window on first use,
 * reloads the page and brings the window to the front. show clears the notices, while
 * contextChanged keeps the ones already held.
 */
package unnamed;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import portal.help.HelpTopic;
import wmt.common.gui.utilities.HtmlBuilder;

/**
 * The help window. The shown screen tells it its topic and notices (display, show, contextChanged);
 * focus opens it. A topic's page is TOPIC.html in the help folder (system property wmt.help, else
 * "help", as HelpSubsystem), with the notices above it.
 */
public final class HelpViewer
{
    /**
     * The folder is resolved once, when the viewer is created, so later changes to the property
     * are not seen.
     */
    private final File folder = new File(System.getProperty("wmt.help", "help"));
    private final JEditorPane page = new JEditorPane("text/html", "");
    private JDialog window;
    private HelpTopic topic = HelpTopic.DEFAULT;
    private HelpNotice[] notices = new HelpNotice[0];

    public void display(Component parent, HelpTopic topic, HelpNotice[] notices)
    {
        // Null falls back to the default topic and to no notices, so load can always build a page.
        this.topic = topic == null ? HelpTopic.DEFAULT : topic;
        this.notices = notices == null ? new HelpNotice[0] : notices;
        // A hidden or unopened window is not reloaded; focus loads the page before it shows the
        // window.
        if (window != null && window.isVisible())
            load();
    }

    public void show(HelpTopic topic)
    {
        display(null, topic, null);
    }

    public void showWithNotices(HelpTopic topic, Component target, HelpNotice[] notices)
    {
        display(target, topic, notices);
    }

    public void contextChanged(HelpTopic context)
    {
        display(null, context, notices);
    }

    /** Opens the window (owned by the parent's window) on the current topic. */
    public void focus(Component parent)
    {
        if (window == null)
        {
            // A null parent or a Window is used directly as the owner; otherwise the parent's
            // enclosing window is used.
            Window owner = parent == null || parent instanceof Window ? (Window)parent : SwingUtilities.getWindowAncestor(parent);
            window = new JDialog(owner, "Help");
            page.setEditable(false);
            window.getContentPane().add(new JScrollPane(page));
            window.setSize(500, 600);
            window.setLocationRelativeTo(owner);
        }
        load();
        window.setVisible(true);
        window.toFront();
    }

    private void load()
    {
        StringBuilder html = new StringBuilder("<html><body>");
        for (HelpNotice notice : notices)
            html.append("<p><b>").append(HtmlBuilder.escape(notice.message)).append("</b></p>");
        File file = new File(folder, topic + ".html");
        try
        {
            // Case-insensitively and across lines, this strips everything up to the opening body
            // tag and everything from the closing one on, so only the body's content follows the
            // notices.
            html.append(Files.readString(file.toPath()).replaceAll("(?is).*<body[^>]*>|</body>.*", ""));
        }
        catch (IOException e)
        {
            // A missing or unreadable file shows a message that names the topic and the path
            // tried.
            html.append("<p>No help is installed for ").append(topic).append(" (").append(HtmlBuilder.escape(file.getPath())).append(").</p>");
        }
        page.setText(html.append("</body></html>").toString());
        // Moves the caret back to the start, so a reloaded page opens at its top.
        page.setCaretPosition(0);
    }
}
