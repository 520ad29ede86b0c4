/*
 * Turns each finished Transaction into one XML reply and writes it to the CommandReader's output
 * stream, reusing that reader's document builder and transformer. A reply holds the transaction
 * state's code in an error element, then one object element per entry with its definition name,
 * context, instance and hex-encoded value.
 */
package portal.core.protocol.commander;

import java.io.IOException;

import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.Transaction;
import unnamed.TextUtil;
import unnamed.Packet;
import unnamed.ProtocolObject;

final class ReplyWriter implements ReplyListener {
    /**
     * Set once by the constructor; writeReply needs its builder, transformer and output.
     */
    private CommandReader session;

    @Override
    public final void onText(final String string) {
        // Do nothing.
    }

    @Override
    public final void writeReply(final Transaction transaction) {
        Document document = session.builder.newDocument();
        document.appendChild(document.createElement("reply"));
        Element replyElement = document.getDocumentElement();

        // Every entry is cast to ProtocolObject, so an entry of any other type throws
        // ClassCastException.
        Object[] objects = transaction.getEntries();

        Element errorElement = document.createElement("error");
        // For example, a state whose code is 0 gives <error>0</error> as the first child of reply.
        errorElement.appendChild(document.createTextNode(transaction.getState().getCode() + ""));
        replyElement.appendChild(errorElement);

        for (int i = 0; i < objects.length; i++) {
            ProtocolObject object = (ProtocolObject) objects[i];

            Element defElement      = document.createElement("objectDef");
            defElement.appendChild(document.createTextNode(object.getDefinition().getName()));

            Element contextElement  = document.createElement("context");
            contextElement.appendChild(document.createTextNode(object.getContext().toString()));

            Element instanceElement = document.createElement("instance");
            instanceElement.appendChild(document.createTextNode(object.getInstance().toString()));

            Element valueElement    = document.createElement("value");
            // A Packet is sent as its own bytes and any other object as its string form in the
            // default charset; both are then hex-encoded like the request values.
            byte[]  bytes           = object instanceof Packet
                                      ? ((Packet) object).toByteArray()
                                      : object.toString().getBytes();
            valueElement.appendChild(document.createTextNode(TextUtil.toHex(bytes)));

            Element propertyElement = document.createElement("object");
            propertyElement.appendChild(defElement);
            propertyElement.appendChild(contextElement);
            propertyElement.appendChild(instanceElement);
            propertyElement.appendChild(valueElement);

            replyElement.appendChild(propertyElement);
        }

        try {
            // Serialising only the root element, with the XML declaration omitted, gives bare
            // reply markup; the newline written after it ends each reply, mirroring the
            // one-request-per-line input.
            session.transformer.transform(
                new DOMSource(replyElement),
                new StreamResult(session.output)
            );
            session.output.write('\n');
        } catch (TransformerException te) {
            te.printStackTrace();
        } catch (IOException ie) {
            ie.printStackTrace();
        }
    }

    ReplyWriter(final CommandReader session) {
        this.session = session;
    }
}
