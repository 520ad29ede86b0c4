package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.AlarmType;
import wmt.common.framework.AvailabilityDetails;

/**
 * Tells why the selected item cannot be used: shown only while it is not usable, with the
 * details' icon and text (the type's icon and the default text where the details have none).
 */
public final class AvailabilityNotice extends JPanel {

    private final JLabel label = new JLabel();
    private final String defaultText;
    private final Icon defaultIcon;

    public AvailabilityNotice(Component owner, String defaultText, AlarmType type) {
        super(new BorderLayout());
        this.defaultText = defaultText;
        this.defaultIcon = type.getIcon();
        add(label, BorderLayout.CENTER);
        setVisible(false);
    }

    /** No details (an available component whose service state is not valid yet): the defaults. */
    public void update(AvailabilityDetails details, boolean usable) {
        String text = details == null ? null : details.getText();
        label.setText(text == null || text.length() == 0 ? defaultText : text);
        label.setIcon(details != null && details.getIcon() != null ? details.getIcon() : defaultIcon);
        setVisible(!usable);
    }
}
