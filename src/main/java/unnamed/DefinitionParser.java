package unnamed;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads an object definitions file (XML) into a ConfigListener; with skipRecords set only its
 * alarms. A file that cannot be read is reported, keeping what was read before the fault.
 */
final class DefinitionParser {
    private final boolean skipRecords;

    DefinitionParser(boolean skipRecords) {
        this.skipRecords = skipRecords;
    }

    void parse(InputStream in, ConfigListener listener) {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new XmlConfigHandler(listener, skipRecords));
        } catch (Exception e) {
            DebugTrace.printTrace(e);
        }
    }
}
