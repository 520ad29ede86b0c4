/*
 * Shows a header image, the terminal's version once known, a status line, the application version
 * and a license notice, stacked in one column. It declares the sensor model as its only model
 * item. onEventB looks that model up from the context before handleEvent, and handleChange later
 * scans its ports for the node controller card and replaces the error text with that card's
 * version. A click handler is attached to the whole panel.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.app.AppInfo;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.ComponentType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.VersionNumber;
import wmt.common.sensormodels.PortResolver;
import wmt.common.gui.utilities.GridConstraints;

public final class TerminalVersionPanel extends AbstractPanel
{
    private final ImageButtonPanel header;
    private final JLabel errorLabel = new JLabel();
    private final JLabel versionLabel = new JLabel();
    private final JLabel licenseLabel = new JLabel(MessageKey.GPL.format(new String[0]));
    private final JPanel spacer = new JPanel();
    private static final ModelIdentifier versionKey;
    private PortResolver sensorModel;
    private boolean versionShown = false;
    /**
     * Starts as a single space so the label keeps one line of height before any status is shown.
     */
    final JLabel statusLabel = new JLabel(" ");

    public TerminalVersionPanel()
    {
        header = new ImageButtonPanel(AppInfo.getHeaderImage());

        // Stays on screen if no node controller card ever reports a version.
        errorLabel.setText("Unable to read terminal version.");

        versionLabel.setText(AppInfo.getVersionText());
        spacer.setOpaque(false);
        setLayout(new ColumnLayout());
        add(header, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        add(errorLabel, new GridConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(18, 12, 0, 12), 0, 0));
        add(statusLabel, new GridConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 12, 0, 12), 0, 0));
        // The spacer is the only cell with vertical weight, so it takes all extra height and keeps
        // the version and license labels at the bottom.
        add(spacer, new GridConstraints(0, 3, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        add(versionLabel, new GridConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 0, 12), 0, 0));
        add(licenseLabel, new GridConstraints(0, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(12, 12, 12, 12), 0, 0));
        addMouseListener(new VersionInfoClickHandler(this));
    }

    protected final ModelIdentifier[] createItems()
    {
        return (new ModelIdentifier[]
                {
                    versionKey
                });
    }

    public final void onEventB(Context u)
    {
        // sensorModel has to be set here before handleChange runs, since handleChange reads its
        // ports.
        sensorModel = (PortResolver) u.lookup(versionKey);
        handleEvent(u);
    }

    public final void handleChange(ValidatableModel l, AttributedEvent u)
    {
        PhysicalComponent ahardwarecomponent[] = sensorModel.getPorts();
        for(int i = 0; i < ahardwarecomponent.length; i++)
        {
            PhysicalComponent h = ahardwarecomponent[i];
            if(h.getType() == ComponentType.NODE_CONTROLLER_CARD)
            {
                VersionNumber version = sensorModel.getPortStatus(h).getVersion();
                // Only the first card version other than NONE is shown; versionShown keeps later
                // changes and further cards from replacing it.
                if(!versionShown && !version.equals(VersionNumber.NONE))
                {
                    errorLabel.setText((new StringBuffer()).append("Version ").append(version).toString());
                    versionShown = true;
                }
            }
        }

    }

    String getVersionInfo()
    {
        // Joins a fixed portal version string with the running JVM's java.version system property.
        StringBuffer buffer = new StringBuffer();
        buffer.append("Portal Version: ");
        buffer.append("5.1.186");
        buffer.append(", Java Version: ");
        buffer.append(System.getProperty("java.version"));
        return buffer.toString();
    }

    static
    {
        versionKey = new ModelIdentifier(ComponentKind.SENSOR_MODEL, ColorKey.DEFAULT);
    }
}
