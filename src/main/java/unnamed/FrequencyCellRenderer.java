package unnamed;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * A renderer that displays numeric frequency as MHz 
 */
public final class FrequencyCellRenderer extends DefaultListCellRenderer {	
	
    /**
     * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
     */
    @Override
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        // The super call sets the colours and border; the text is replaced below. null shows as
        // empty text and ZERO shows as "NONE".
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value==null)
            setText("");
        else if (DecimalValue.ZERO.equals(value))
            setText("NONE");
        else 
            setText(formatMhz((Number)value));
        return this;
    }
    
    /**
     * Formatting as MHz
     * @param value the integer value
     * 
     * @return the formatted string
     */
    public static String formatMhz(Number value) {
        return new StringBuffer().append( frequencyFormat.format(value.intValue() / 1000.0) ).append(" MHz").toString();
    }

    /*
     * Persistent formatter object
     */
    private static NumberFormat frequencyFormat = NumberFormat.getNumberInstance();
}
