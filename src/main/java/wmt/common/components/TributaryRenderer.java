/*
 * Builds the combo entry's text from the value's own text plus the names of its channels, and
 * reuses the default renderer for colours and selection.
 */
package wmt.common.components;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import wmt.common.framework.Alarm;

/**
 * Shows a tributary of the monitor combo as "id - name", followed by the ports it has in the
 * monitored direction.
 */
final class TributaryRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof LabeledIndex) {
            Alarm[] channels = ((LabeledIndex) value).getChannels();
            // A null or empty channel array keeps the plain text, with no empty parentheses. For
            // example, the text "3 - North" with channels P1 and P2 becomes "3 - North (P1, P2)".
            if (channels != null && channels.length > 0) {
                StringBuffer text = new StringBuffer(value.toString()).append(" (");
                for (int i = 0; i < channels.length; i++) {
                    text.append(i > 0 ? ", " : "").append(channels[i].getName());
                }
                setText(text.append(")").toString());
            }
        }
        return this;
    }
}
