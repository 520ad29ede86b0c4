/*
 * Shows a sensor's status and its primary and secondary levels as labels in a two-column grid,
 * titled by the SensorInfo's label. The constructor registers all four sources as dependencies but
 * monitors only the status and the two level sources, so only their changes reach this model's
 * listeners. The labels are filled only when getView is called, not on each change.
 */
package unnamed;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ModelException;
import wmt.common.framework.MonitoringServiceBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.SensorStatusSource;

/**
 * The SENSOR_DETAILS model: the sensor's status, its description and the ring unwrap levels of the
 * primary and secondary side, shown as one view (the protection controls). Its settings list is
 * read and written by its binding.
 */
public final class SensorDetailsModel extends MonitoringServiceBase implements Displayable {
    private final SensorStatusSource status;
    private final SensorInfo info;
    private final LevelSource primaryLevel;
    private final LevelSource secondaryLevel;
    private final String id;
    private final ManagedObjectList settings = new ManagedObjectList();
    private final JLabel statusLabel = new JLabel();
    private final JLabel primaryLabel = new JLabel();
    private final JLabel secondaryLabel = new JLabel();
    /**
     * Zero rows and two columns: rows grow as labels are added, giving three caption/value rows
     * with 6-pixel gaps.
     */
    private final JPanel view = new JPanel(new GridLayout(0, 2, 6, 6));

    public SensorDetailsModel(ServiceDescriptor descriptor, SensorStatusSource status, SensorInfo info,
            LevelSource primaryLevel, LevelSource secondaryLevel, String id) {
        super(descriptor);
        this.status = status;
        this.info = info;
        this.primaryLevel = primaryLevel;
        this.secondaryLevel = secondaryLevel;
        this.id = id;
        addServiceDependencies(status);
        addServiceDependencies(info);
        addServiceDependencies(primaryLevel);
        addServiceDependencies(secondaryLevel);
        addMonitoredModel(status);
        addMonitoredModel(primaryLevel);
        addMonitoredModel(secondaryLevel);
        // Captions and value labels are added alternately so that each caption sits to the left of
        // its value.
        view.add(new JLabel("Status"));
        view.add(statusLabel);
        view.add(new JLabel("Primary"));
        view.add(primaryLabel);
        view.add(new JLabel("Secondary"));
        view.add(secondaryLabel);
    }

    /**
     * A change of a monitored source only re-notifies the listeners; the labels keep their text
     * until the next getView.
     */
    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public ManagedObjectList getSettings() {
        return settings;
    }

    public String getID() {
        return id;
    }

    /**
     * Each call rereads the three sources into the labels and returns the same panel instance, so
     * fresh values need a fresh call.
     */
    public JComponent getView() {
        statusLabel.setText(String.valueOf(status.getSensorStatus()));
        primaryLabel.setText(levelText(primaryLevel));
        secondaryLabel.setText(levelText(secondaryLevel));
        return view;
    }

    public String getTitle() {
        return info.getLabel();
    }

    private static String levelText(LevelSource source) {
        // A level that cannot be read shows as empty text instead of failing the whole view.
        try {
            return String.valueOf(source.getLevel());
        } catch (ModelException e) {
            return "";
        }
    }
}
