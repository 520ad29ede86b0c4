/*
 * Builds an HTML title describing the parts reported by an ObjectSource. getTitle reads the parts
 * on every call, so the text follows the source's current contents. With no parts it emits a
 * single notice row. Otherwise each part describes itself into the builder, followed by a row
 * opener, and then a two-column table pairs this panel rendered in the default style with a fixed
 * legend for yellow and white labels. The source is registered only as a service dependency.
 */
package wmt.common.components;

import unnamed.Preconditions;

import wmt.common.framework.PartDescription;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.utilities.HtmlStyle;
import wmt.common.sensormodels.ObjectSource;

/**
 * A {@link PartInfoPanel} displays information about detected
 * hardware resources.
 */
public final class PartInfoPanel
    extends ServiceComponentBase
    implements TitledItem
{
    /**
     * Set once in the constructor and queried again on each getTitle call.
     */
    private ObjectSource
        sensorModel;

    public PartInfoPanel(
        final ServiceDescriptor descriptor,
        final ObjectSource source )
    {
        super( descriptor );

        // The source must be non-null, since getTitle dereferences it every time.
        Preconditions.checkNoNulls(
            source );

        sensorModel =
            source;

        addServiceDependencies( sensorModel );
    }

    /**
     * An empty parts array selects the notice branch; any other length lists the parts and then
     * the legend table.
     */
    public final String getTitle()
    {
        // Fetch the part description.

        PartDescription
            partList[] =
                sensorModel.getObjects();

        // Format the part description as HTML.

        HtmlBuilder html = new HtmlBuilder();

        // beginDocument and endDocument enclose both branches, so every path through the method
        // yields a bracketed document.
        html.beginDocument();
        if ( partList.length == 0 )
        {
            // Document the lack of information.

            html.addRow(
                new String[]
                {
                    HtmlBuilder.rowOpen(),
                    HtmlBuilder.text(
                        "No part information for the selected plug-in.",
                        false, false, 12 ),
                    HtmlBuilder.rowClose()
                 } );
        }

        else
        {
            // Parts are written in array order; the label table after the loop is added once for
            // all parts, not once per part.
            for ( int i = 0;
                  i < partList.length;
                  ++i )
            {
                // Add the part information to the report.

                partList[i].describeTo(
                    html );
                // Each part's description is followed by a row whose only content is the row-open
                // markup.
                html.addRow(
                    new String[]
                    {
                        HtmlBuilder.rowOpen()
                    } );
            }

            // Fetch the style.

            HtmlStyle format =
                HtmlStyle.DEFAULT;

            // Open the main table.

            html.beginTable("");

            // Start the left column.

            String leftCell =
                "<td valign=\"top\">&nbsp;" +
                HtmlBuilder.text( format.format( this, false ) ) +
                "</td>";

            // Start the right column.

            String rightCell =
                "<td><table width=\"100%\"><tr>" +
                HtmlBuilder.text(
                    "&nbsp;Labelling Information ", true, 4, "30", 4 ) +
                "</tr>" +
                "<tr></tr>" +
                "<tr><td bgcolor=#ffff00 width=\"24\" height=\"24\" border=\"1\" cellpadding=\"0\" cellspacing=\"0\"></td><td>&nbsp;-&nbsp;</td> " +
                HtmlBuilder.text(
                    "Yellow labels are used to identify the authoritative part number,", 3 ) +
                "</tr>" +
                    "<tr><td></td><td></td> " +
                    HtmlBuilder.text(
                        "revision number, and serial number on newer modules. ", 3 ) +
                    "</tr>" +
                "<tr></tr>" +
                "<tr><td bgcolor=#ffffff width=\"24\" height=\"24\" border=\"1\" cellpadding=\"0\" cellspacing=\"0\"></td><td>&nbsp;-&nbsp;</td> " +
                HtmlBuilder.text(
                    "White labels are used to identify sub-assemblies, but were also used",
                    3 ) +
                "</tr>" +
                "<tr><td></td><td></td>" +
                HtmlBuilder.text(
                    "to identify the overall module on older revisions of products.",
                    3 ) +
                "</tr>" +
                "</table></td>";

            // Merge the two columns.

            html.addSection(
                new String[]
                {
                    leftCell, rightCell
                 } );

            // Close the main table.

            html.endTable();
        }

        html.endDocument();

        // The string is taken only after endDocument, so it includes the closing markup.
        return html.toHtml();
    }
}
