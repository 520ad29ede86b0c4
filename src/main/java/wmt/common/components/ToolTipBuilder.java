package wmt.common.components;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;

import javax.swing.JComponent;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import unnamed.Preconditions;

/**
 * The {@link ToolTipBuilder} may be used to generate dynamic tooltips.
 * This builder provides a basic implementation which can support
 * complex dynamic tooltips.
 */
public final class ToolTipBuilder
{
    private String
        html;
    private JComponent
        component;

    private Document document;
    private Transformer transformer;

    /**
     * Any parse or stylesheet failure is printed and rethrown as an unchecked exception, so
     * construction stops before render.
     */
    public ToolTipBuilder( String s )
    {
        // Assert that the transform input is valid.

        Preconditions.checkNoNulls( s );

        // The stylesheet is read from the classpath root through the class loader, whose resource
        // names take no leading slash.
        try
        {
            // Parse the XML document without resolving external entities.

            DocumentBuilderFactory builderFactory =
                DocumentBuilderFactory.newInstance();
            // External general and parameter entities are turned off, so parsing the tooltip text
            // cannot pull in outside content.
            builderFactory.setFeature(
                "http://xml.org/sax/features/external-general-entities", false );
            builderFactory.setFeature(
                "http://xml.org/sax/features/external-parameter-entities", false );

            // getBytes encodes the string with the platform default charset.
            document =
                builderFactory.newDocumentBuilder().parse(
                        new ByteArrayInputStream( s.getBytes() ) );

            // Initialize the transformer factory.

            TransformerFactory factory =
                TransformerFactory.newInstance();

            // Load the stylesheet.

            try ( InputStream input =
                getClass().getClassLoader().getResourceAsStream(
                    "dynamicToolTip.xsl" ) )
            {
                // Create the transformer.

                transformer =
                    factory.newTransformer(
                        new StreamSource(
                            input ) );
            }
        }

        catch ( Exception e )
        {
            e.printStackTrace();
            throw new IllegalArgumentException( e );
        }

        // No component is set yet at this point, so the two-argument constructor pushes the
        // rendered HTML itself afterwards.
        render();
    }

    public ToolTipBuilder( JComponent target, String s )
    {
        this( s );

        component =
            target;
        component.setToolTipText(html);
    }

    /**
     * Starts from an empty html root with no visible entries.
     */
    public ToolTipBuilder()
    {
        this( "<html/>" );
    }

    /**
     * The whole document is transformed on each call. On a TransformerException, html keeps its
     * previous value.
     */
    private void render()
    {
        try
        {
            // Create the result stream.

            StringWriter writer =
                new StringWriter();
            StreamResult result =
                new StreamResult( writer );

            // Apply the transformation.

            transformer.transform(
                new DOMSource(
                    document ), result );
            html =
                writer.toString();

            // Apply the HTML to the component.

            if ( component != null )
            {
                component.setToolTipText(
                    html );
            }
        }

        catch ( TransformerException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Keeps at most one visible element per name, because showing a name first removes any
     * existing ones. Every call re-renders, even when nothing changed.
     */
    public final void setVisible( String s, boolean flag )
    {
        // Fetch the root element.

        Element element =
            document.getDocumentElement();

        if ( flag == true )
        {
            // First, remove it, if necessary.

            setVisible( s, false );

            // Append the visible element.

            Element child =
                document.createElement(
                    "visible" );
            child.setAttribute( "name",
                s );
            element.appendChild(
                child );
        }

        else
        {
            // Remove all visible elements with the corresponding name.

            NodeList visible =
                element.getElementsByTagName(
                    "visible" );
            for ( int i = 0;
                  i < visible.getLength();
                  ++i )
            {
                // Fetch the XML element.

                Element node =
                    (Element)
                        visible.item( i );

                // Remove this element if it corresponds to the keyword.

                if ( node.getAttribute(
                    "name" ).equals( s ) )
                    element.removeChild(
                        node );
            }
        }

        // Redraw the HTML.

        render();
    }

    /**
     * Returns the result of the last successful render, or null if none has succeeded.
     */
    public final String getHtml()
    {
        // Fetch the tooltip.

        return html;
    }
}
