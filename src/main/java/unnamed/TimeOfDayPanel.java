/*
 * Panel showing a label, an HH:mm time spinner and a hint, exposed through getComponent.
 * setSources binds two accessors so that their changes reach a ZoneSyncListener for the container.
 * commitTime writes the spinner's instant back to the first source, tagged with UTC. Spinner
 * validation events go to a ServiceFailureListener.
 */
package unnamed;

import java.awt.Insets;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import wmt.common.gui.utilities.GridConstraints;

public final class TimeOfDayPanel implements ComponentSource2
{
    ContainerPanel container;
    Accessor firstSource;
    private final Binder2 layoutHelper = new Binder2();
    Accessor secondSource;
    /**
     * Starts at the epoch in the default zone.
     */
    DateTimeSpinnerModel timeModel = new DateTimeSpinnerModel(new wmt.common.framework.ZonedDate(new Date(0L), TimeZone.getDefault()));
    private ValidatingSpinner timeSpinner;
    JSpinner.DateEditor spinnerEditor;
    private JLabel label;
    private JLabel hintLabel;
    static boolean assertionsDisabled;

    public TimeOfDayPanel(String labelText, String toolTip)
    {
        timeSpinner = new ValidatingSpinner(timeModel);
        // HH is the 24-hour field, which the hint label points out.
        spinnerEditor = new JSpinner.DateEditor(timeSpinner, "HH:mm");
        hintLabel = new JLabel("(24 hr. radio time)");
        label = new JLabel(labelText);
        container = new ContainerPanel();
        container.setToolTipText(toolTip);
        container.setLayout(new ColumnLayout());
        container.add(label, (new GridConstraints(0, 0)).insets(new Insets(0, 0, 0, 6)).anchorWest().build());
        container.add(timeSpinner, (new GridConstraints(1, 0)).insets(new Insets(0, 0, 0, 6)).anchorWest().build());
        container.add(hintLabel, (new GridConstraints(2, 0)).insets(new Insets(0, 0, 0, 6)).anchorWest().build());
        spinnerEditor.getTextField().setColumns(4);
        timeSpinner.setName("timeOfDaySpinner");
        // The editor's text field is sized before the editor is installed.
        timeSpinner.setEditor(spinnerEditor);
        timeSpinner.addValidationListener(new ServiceFailureListener(this));
    }

    public final void setSources(Accessor first, Accessor second)
    {
        firstSource = first;
        secondSource = second;
        // commitTime reads firstSource, so setSources must be called before it.
        layoutHelper.bind(new ChangeNotifier[] {
            firstSource, secondSource
        }, container, (new ZoneSyncListener(this)));
    }

    public final JComponent getComponent()
    {
        return container;
    }

    // Writes the spinner's time to the first source, tagged with the UTC zone.
    static void commitTime(TimeOfDayPanel panel)
    {
        wmt.common.framework.ZonedDate time = panel.timeModel.getDateTime();
        try
        {
            // The instant is kept and the zone label becomes UTC.
            panel.firstSource.setValue(new wmt.common.framework.ZonedDate(time.getTime(), TimeZone.getTimeZone("UTC")));
        }
        catch (IllegalArgumentException e)
        {
            // A rejected value throws only when assertions are enabled; otherwise it is ignored.
            if (!assertionsDisabled)
                throw new AssertionError();
        }
    }

    static 
    {
        assertionsDisabled = !(unnamed.TimeOfDayPanel.class).desiredAssertionStatus();
    }
}
