/*
 * Parses a string into a DOM and returns its root element. Parser setup failures, including a
 * factory that rejects the feature set below, become SAXException, so callers handle one exception
 * type.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML text.
 */
public final class XmlParser {
    private XmlParser() {
    }

    /** The document element of the text. */
    public static Element parseXml(String xml) throws IOException, SAXException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Makes any document that contains a DOCTYPE declaration fail to parse.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }
}
