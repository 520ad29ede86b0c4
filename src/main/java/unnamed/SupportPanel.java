/*
 * Builds a tabbed support view. During construction it reads an XML document from the classpath,
 * turns each SupportArea element into an HTML tab through an XSLT stylesheet, and places a pane
 * for site information below the tabs. onEventB looks up the site model under tabsKey, keeps it
 * and hands the context to handleEvent. handleChange copies that model's info text into the lower
 * pane whenever the model reports itself valid.
 */
package unnamed;

import java.awt.BorderLayout;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import wmt.common.app.AppInfo;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * Displays customer support information in tabs generated from an XML description.
 */
public final class SupportPanel extends AbstractPanel {

    /**
     * The lower pane for site information. It is separate from the per-tab panes created in
     * buildTabs.
     */
    private final JTextPane textPane;
    /**
     * Stays null until onEventB runs. handleChange compares the event source to it by identity.
     */
    private SiteInfoListener model;
    private static final ModelIdentifier tabsKey;
    private static final ModelIdentifier[] propertyKeys;
    private SupportPageRenderer resourceLoader;

    static {
        // The only key; createItems returns it wrapped in propertyKeys.
        tabsKey = new ModelIdentifier(ComponentKind.SITE, ColorKey.DEFAULT);
        propertyKeys = new ModelIdentifier[] {tabsKey};
    }

    /** Creates a new SupportPanel. */
    public SupportPanel() {
        this.textPane = new JTextPane();
        this.model = null;
        // Used only for its class loader, to find the stylesheet.
        this.resourceLoader = new SupportPageRenderer();
        // Tabs are built once, during construction; the site information shows below them.
        buildTabs();
        // This must come after buildTabs, because buildTabs installs the BorderLayout that SOUTH
        // relies on.
        add(this.textPane, BorderLayout.SOUTH);
    }

    /* (non-Javadoc)
     * @see unnamed.AbstractPanel#createItems()
     */
    protected final ModelIdentifier[] createItems() {
        return propertyKeys;
    }

    /* (non-Javadoc)
     * @see unnamed.AbstractPanel#bindContext(unnamed.Context)
     */
    public final void onEventB(Context context) {
        // A missing model throws before the field is replaced, so the previous model stays in
        // place.
        final SiteInfoListener newModel = (SiteInfoListener) context.lookup(tabsKey);
        if (newModel == null) {
            throw new NullPointerException();
        }
        this.model = newModel;
        handleEvent(context);
    }

    /* (non-Javadoc)
     * @see unnamed.AbstractPanel#handleChange(wmt.common.framework.ValidatableModel, wmt.common.framework.AttributedEvent)
     */
    public final void handleChange(ValidatableModel source, AttributedEvent event) {
        // Changes from other models are ignored. An invalid model leaves the previous text in the
        // pane.
        if (source == this.model && this.model.isModelValid()) {
            this.textPane.setText(this.model.getInfoText());
            this.textPane.select(0, 0);  // scroll to top
        }
    }

    /**
     * Builds the support tabs, each tab's contents being generated from an XML
     * description.
     */
    private void buildTabs() {
        final JTabbedPane panel = new JTabbedPane();
        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
        // Any failure is printed to System.out. Tabs added before the failure stay in the pane,
        // and the site pane is still added afterwards.
        try {
            final InputStream documentStream = getClass().getClassLoader().getResourceAsStream(AppInfo.getSupportDocumentPath());
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            final DocumentBuilder documentBuilder = factory.newDocumentBuilder();
            final Document cycleDocument;
            try {
                cycleDocument = documentBuilder.parse(documentStream);
            } finally {
                if (documentStream != null) {
                    documentStream.close();
                }
            }
            final Element cycleDescription = cycleDocument.getDocumentElement();
            assert cycleDescription.getNodeName().equals("CustomerSupport");

            final NodeList supportPages = cycleDescription.getChildNodes();
            // Whitespace and other non-element children are skipped. Only elements named
            // SupportArea become tabs.
            for (int i = 0; i < supportPages.getLength(); i++) {
                final Node node = supportPages.item(i);
                if (node instanceof Element) {
                    final Element page = (Element) node;
                    if (page.getNodeName().equals("SupportArea")) {
                        // transform the page description into HTML using the bundled stylesheet
                        final DOMSource pageSource = new DOMSource(page);
                        // The stylesheet is located and compiled again for each page. If the
                        // resource is missing, openStream fails and the outer catch handles it.
                        final String stylesheetPath = AppInfo.getSupportStylesheetPath();
                        final TransformerFactory transformerFactory = TransformerFactory.newInstance();
                        final URL stylesheet = this.resourceLoader.getClass().getClassLoader().getResource(stylesheetPath);
                        final InputStream stylesheetStream = stylesheet.openStream();
                        final Transformer transformer;
                        try {
                            transformer = transformerFactory.newTransformer(new StreamSource(stylesheetStream));
                        } finally {
                            stylesheetStream.close();
                        }
                        final StringWriter writer = new StringWriter();
                        transformer.transform(pageSource, new StreamResult(writer));
                        final String pageHtml = writer.toString();
                        // This local pane shadows the field of the same name.
                        final JTextPane textPane = new JTextPane();
                        textPane.setEditorKit(new HTMLEditorKit());
                        textPane.setEditable(false);
                        textPane.setOpaque(false);
                        textPane.setText(pageHtml);

                        // Creates a panel without double buffering, with a 6-pixel empty border
                        // around the HTML.
                        final JPanel tabPanel = new JPanel(false);
                        tabPanel.setLayout(new BorderLayout());
                        tabPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
                        tabPanel.add(textPane, BorderLayout.CENTER);

                        panel.addTab(page.getAttribute("name"), tabPanel);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
        }
    }
}
