/*
 * Runs a line-based XML command protocol over a pair of streams. Each input line is parsed as one
 * XML document, and a request's fields are pulled out and handed to a CommandEngine. Replies come
 * back through a ReplyWriter, which writes to the same output using this reader's builder and
 * transformer, so both must exist before the engine is created.
 */
package portal.core.protocol.commander;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import unnamed.RequestType;
import unnamed.TextUtil;

/**
 * The CommandReader class reads commands from an input stream and dispatches
 * them using the CommandEngine.
 *
 * @see CommandEngine
 */
public final class CommandReader {
    /**
     * Package-visible so ReplyWriter can reuse the parser, the serializer and the output stream
     * for every reply.
     */
    OutputStream output;
    DocumentBuilder builder;
    Transformer transformer;
    private CommandEngine dispatcher;

    /**
     * The read loop runs inside the constructor, so it returns only when the input ends or fails; a kill
     * request exits the process instead.
     */
    public CommandReader(final InputStream input, final OutputStream output) {
        this.output = output;

        // Create document builder, this is what builds a Document from an
        // XML document.
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Requests never need a DTD; refusing one keeps external entities out.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builder = factory.newDocumentBuilder();
            transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        } catch (Exception e) {
            // A setup failure ends the process with status 1, before any input is read.
            e.printStackTrace();
            System.exit(1);
        }

        dispatcher = new CommandEngine(new ReplyWriter(this));

        String line;
        Document document;
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        // Only end of input or a read error leaves the loop; any other failure is reported at the
        // bottom, and the next line is read.
        while (true) {
            try {
                try {
                    line = reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                if (line == null)
                    break;
                if (line.trim().length() == 0)
                    continue;
                // A request must fit on one line, and its characters are turned into bytes with
                // the platform default charset before parsing.
                document = builder.parse(new ByteArrayInputStream(line.getBytes()));
                Element root = document.getDocumentElement();
                if (root.getTagName().equals("request")) {
                    // A missing element comes back as an empty string, so a get with no value
                    // element still parses, but an empty type falls through to the unknown-type
                    // branch and throws.
                    String type    = getElementText(root, "type");
                    String target  = getElementText(root, "target");
                    String context = getElementText(root, "context");
                    String object  = getElementText(root, "object");
                    String instanc = getElementText(root, "instance");
                    // The value is sent hex-encoded and is decoded here even for get and getnext,
                    // which do not pass it on.
                    byte[] value   = TextUtil.hexToBytes(getElementText(root, "value"));

                    if (type.equals("get")) {
                        dispatcher.get(target, context, object, instanc, RequestType.GET);
                    } else if (type.equals("getnext")) {
                        dispatcher.getNext(target, context, object, instanc, RequestType.GET_NEXT);
                    } else if (type.equals("set")) {
                        dispatcher.set(target, context, object, instanc, value);
                    } else {
                        throw new IllegalArgumentException("Unknown request type");
                    }
                } else if (root.getTagName().equals("kill")) {
                    // A kill root ends the process with status 0, and any root tag other than
                    // request or kill is skipped without a message.
                    System.exit(0);
                }
            } catch (Exception e) {
                // The stack trace and a one-line message are printed, and the loop goes on to the
                // next line.
                e.printStackTrace();
                System.out.println("Error processing command: " + e.getMessage());
            }
        }
    }

    /**
     * Returns the text of the first element with that name anywhere under parent, in document
     * order, or an empty string if there is none. An empty element such as <value/> has no first
     * child, so the lookup throws and the read loop reports it.
     */
    private static String getElementText(final Element parent, final String name) {
        String result;
        NodeList nodes;
        if ((nodes = parent.getElementsByTagName(name)).getLength() > 0) {
            result = nodes.item(0).getFirstChild().getNodeValue();
        } else {
            result = "";
        }
        return result;
    }
}
