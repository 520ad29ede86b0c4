/*
 * Holds the portal's shared styling: a named colour table, four fonts, a panel border and a hand
 * cursor. install feeds six of the colours into a Metal theme and makes it the current look and
 * feel. The other methods give single components the fonts, borders and colours.
 */
package wmt.common.gui.utilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * The program's look and feel: Metal with the portal theme. The theme's colours are named
 * (PrimaryOne to Three, SecondaryOne to Four, LiveDataValues, Error, Warning, InvalidField) and
 * each kind of text has its font.
 */
public final class PortalLookAndFeel {
    /**
     * Twelve pixels of empty space on every side.
     */
    public static final Border PANEL_BORDER = BorderFactory.createEmptyBorder(12, 12, 12, 12);
    public static final Cursor HAND_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    /**
     * Filled once by the static block and only read afterwards, through getColor. Only the three
     * primary and first three secondary entries feed the Metal theme; the rest are read by name.
     */
    private static final Map<String, Color> COLORS = new HashMap<>();
    static {
        COLORS.put("PrimaryOne", new Color(102, 102, 153));
        COLORS.put("PrimaryTwo", new Color(153, 153, 204));
        COLORS.put("PrimaryThree", new Color(204, 204, 255));
        COLORS.put("SecondaryOne", new Color(102, 102, 102));
        COLORS.put("SecondaryTwo", new Color(153, 153, 153));
        COLORS.put("SecondaryThree", new Color(204, 204, 204));
        COLORS.put("SecondaryFour", new Color(238, 238, 238));
        COLORS.put("LiveDataValues", new Color(0, 0, 192));
        COLORS.put("Error", new Color(204, 0, 0));
        COLORS.put("Warning", new Color(255, 153, 0));
        COLORS.put("InvalidField", new Color(255, 204, 204));
    }

    /**
     * Every font getter returns one of these four shared instances: 12 point plain Dialog, its
     * bold form, an 11 point plain form and a 14 point bold form.
     */
    private static final Font PLAIN = new Font("Dialog", Font.PLAIN, 12);
    private static final Font BOLD = PLAIN.deriveFont(Font.BOLD);
    private static final Font SMALL = PLAIN.deriveFont(11f);
    private static final Font TITLE = BOLD.deriveFont(14f);

    private PortalLookAndFeel() {
    }

    /** Makes Metal with the portal theme the look and feel of every component made afterwards. */
    public static void install() {
        // The theme must be set before setLookAndFeel, because Metal reads the current theme when
        // it is installed. Components built earlier keep their old UI until it is updated.
        MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme() {
            // Each call wraps the colour in a new ColorUIResource, which marks it as a look and
            // feel default rather than a colour set by the application.
            protected ColorUIResource getPrimary1() { return new ColorUIResource(getColor("PrimaryOne")); }
            protected ColorUIResource getPrimary2() { return new ColorUIResource(getColor("PrimaryTwo")); }
            protected ColorUIResource getPrimary3() { return new ColorUIResource(getColor("PrimaryThree")); }
            protected ColorUIResource getSecondary1() { return new ColorUIResource(getColor("SecondaryOne")); }
            protected ColorUIResource getSecondary2() { return new ColorUIResource(getColor("SecondaryTwo")); }
            protected ColorUIResource getSecondary3() { return new ColorUIResource(getColor("SecondaryThree")); }
        });
        try {
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        } catch (UnsupportedLookAndFeelException e) {
            // Wraps the checked exception so callers need not handle it.
            throw new IllegalStateException(e);
        }
    }

    /** The theme colour of that name, or null for a name the theme does not have. */
    public static Color getColor(String name) {
        return COLORS.get(name);
    }

    public static Color getPanelBackground() {
        // The same grey, 204 on each channel, that the theme uses as its third secondary colour.
        return getColor("SecondaryThree");
    }

    /** Gives a component the portal's text font. */
    public static void applyStyle(JComponent component) {
        component.setFont(PLAIN);
    }

    /** Sets a dialog's window decoration, one of the JRootPane styles (FRAME, WARNING_DIALOG...). */
    public static void applyDialogStyle(JDialog dialog, int style) {
        dialog.getRootPane().setWindowDecorationStyle(style);
    }

    public static void setTitledBorder(JComponent component, String title) {
        // An etched line with the title in the bold font, at the default place and alignment.
        component.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, BOLD));
    }

    /** Renders status values in the live data colour. */
    public static TableCellRenderer getStatusRenderer() {
        // A new renderer on each call, so tables do not share one.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // DefaultTableCellRenderer keeps this as its unselected foreground. Selected cells still
        // take the table's selection colours.
        renderer.setForeground(getColor("LiveDataValues"));
        return renderer;
    }

    public static Font getDefaultFont() { return PLAIN; }
    public static Font getStandardFont() { return PLAIN; }
    public static Font getPlainFont() { return PLAIN; }
    public static Font getTextFont() { return PLAIN; }
    public static Font getLabelFont() { return PLAIN; }
    public static Font getControlFont() { return PLAIN; }
    public static Font getComboFont() { return PLAIN; }
    public static Font getMenuFont() { return PLAIN; }
    public static Font getMessageFont() { return PLAIN; }
    public static Font getHelpFont() { return PLAIN; }
    public static Font getHighlightFont() { return PLAIN; }
    /**
     * The bold getters all return the same instance.
     */
    public static Font getBoldFont() { return BOLD; }
    public static Font getHeaderFont() { return BOLD; }
    public static Font getHighlightBoldFont() { return BOLD; }
    /**
     * The only 14 point font.
     */
    public static Font getTitleFont() { return TITLE; }
    /**
     * The small getters share the 11 point instance.
     */
    public static Font getSmallFont() { return SMALL; }
    public static Font getNoteFont() { return SMALL; }
    public static Font getHintFont() { return SMALL; }
    public static Font getNoticeFont() { return SMALL; }
    public static Font getDetailFont() { return SMALL; }
    public static Font getSecondaryFont() { return SMALL; }
    public static Font getCaptionFont() { return SMALL; }
}
