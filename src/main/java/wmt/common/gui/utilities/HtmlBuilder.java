package wmt.common.gui.utilities;

/**
 * Builds an HTML page for Swing text components. The static methods make the pieces (cells, text,
 * images); addRow appends pieces as they are and addSection wraps cells in a table row.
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
        for (String piece : pieces) {
            html.append(piece);
        }
    }

    public void addSection(String[] cells) {
        html.append(rowOpen());
        addRow(cells);
        html.append(rowClose());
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

    public static String image(String source) {
        return "<img src=\"" + source + "\">";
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
