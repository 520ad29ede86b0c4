package wmt.common.gui.utilities;

/**
 * Builds an HTML page for Swing text components. The static methods make the pieces (cells, text,
 * images); addRow and addSection write the cells as a table row.
 */
public final class HtmlBuilder {
    private static final String FONT = "<font face=\"Arial, Helvetica, sans-serif\"";

    private final StringBuilder html = new StringBuilder();

    public void beginDocument() {
        html.append("<html><body>");
    }

    public void endDocument() {
        html.append("</body></html>");
    }

    /** Opens a table; attributes go into the tag as written, for example "width=\"100%\"". */
    public void beginTable(String attributes) {
        html.append(attributes.isEmpty() ? "<table>" : "<table " + attributes + ">");
    }

    public void endTable() {
        html.append("</table>");
    }

    public void addRow(String[] pieces) {
        html.append(rowOpen());
        for (String piece : pieces) {
            html.append(piece);
        }
        html.append(rowClose());
    }

    public void addSection(String[] cells) {
        addRow(cells);
    }

    public String toHtml() {
        return html.toString();
    }

    /** The text with the HTML special characters replaced by entities. */
    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static String rowOpen() {
        return "<tr>";
    }

    public static String rowClose() {
        return "</tr>";
    }

    public static String cell(String content) {
        return "<td>" + content + "</td>";
    }

    public static String emptyCell() {
        return cell("");
    }

    /** The image the build holds under that name; art it doesn't hold is a blank placeholder, as Icons gives. */
    public static String image(String source) {
        java.net.URL url = Icons.class.getResource(source);
        return url != null ? "<img src=\"" + url + "\">" : "";
    }

    /** The text in the page font. */
    public static String text(String text) {
        return FONT + ">" + text + "</font>";
    }

    /** A cell of text at an HTML font size (1 to 7). */
    public static String text(String text, int size) {
        return cell(FONT + " size=\"" + size + "\">" + text + "</font>");
    }

    /** A cell of text at a size in points. */
    public static String text(String text, boolean bold, boolean italic, int points) {
        String styled = bold ? "<b>" + text + "</b>" : text;
        return cell(FONT + " style=\"font-size:" + points + "pt\">" + (italic ? "<i>" + styled + "</i>" : styled) + "</font>");
    }

    /** A cell of the given height spanning columns, its text at an HTML font size. */
    public static String text(String text, boolean bold, int size, String height, int columns) {
        return "<td colspan=\"" + columns + "\" height=\"" + height + "\">" + FONT + " size=\"" + size + "\">"
                + (bold ? "<b>" + text + "</b>" : text) + "</font></td>";
    }
}
