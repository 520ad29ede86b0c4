package wmt.common.app;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The terminal's version page (version.xml), checked for a supported foundation version. Its
 * value names the object definitions the terminal holds, so a changed value means new ones.
 */
public final class ProgressRange {
    private final String value;

    public ProgressRange(String versionXml) throws IOException, SAXException, VersionMismatchException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(versionXml))).getDocumentElement();
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
        FoundationVersionCheck.checkCompatibility(root);
        String embedded = root.getAttribute("embedded");
        value = root.getAttribute("obj_def_file") + "-" + (embedded.length() > 0 ? embedded : root.getAttribute("embedded_version"));
    }

    public String getValue() {
        return value;
    }

    /** Progress text while the object definitions are downloaded. */
    public String getLabel() {
        return "Downloading object definitions " + value + " ...";
    }
}
