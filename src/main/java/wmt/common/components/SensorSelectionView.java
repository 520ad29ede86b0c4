package wmt.common.components;

import java.io.File;
import java.io.FileFilter;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import unnamed.Marker;
import unnamed.ReleaseFile;
import unnamed.SensorSelectionModel2;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The SENSOR_SELECTION_VIEW model, the licence screens' LICENSE_FILE: the terminal's current licence
 * and the licence file chosen to replace it. A file chosen is read as a licence (ReleaseFile) and
 * handed to the selection model as its pending licence, which its updater sends to the terminal.
 */
public final class SensorSelectionView extends ServiceComponentBase implements LicenseFileSelector {
    private final SensorSelectionModel2 selection;
    private File file;
    private boolean loaded;

    public SensorSelectionView(ServiceDescriptor descriptor, SensorSelectionModel2 selection) {
        super(descriptor);
        this.selection = selection;
        addServiceDependencies(selection);
        addMonitoredModel(selection);
    }

    public ReleaseFile getCurrent() {
        return selection.getLower();
    }

    public ReleaseFile getPending() {
        return selection.getUpper();
    }

    public void setPending(ReleaseFile file) {
        selection.setRange(file);
    }

    /** The licence files for this terminal: those named as its current licence. */
    public FileFilter getFileFilter() {
        return new LicenseFileFilter(getCurrent() == null ? null : getCurrent().getName());
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
        reload();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reads the chosen file again; a file that reads as a licence becomes the pending licence. */
    public void reload() {
        loaded = false;
        if (file == null)
            return;
        try {
            ReleaseFile licence = new ReleaseFile(file);
            loaded = true;
            setPending(licence);
        } catch (IllegalArgumentException notALicence) {
            notifyModelChangeListeners();
        }
    }

    /** Whether a licence file is in place to be sent. */
    public boolean isInstalled() {
        return getPending() != null;
    }

    public String getLicenseName() {
        return getPending() == null ? null : getPending().getName();
    }

    /** The program holds no licence key: the terminal checks the licence it is sent. */
    public String getLicenseKey() {
        return null;
    }

    // The chosen file is shown by name only: it has no rows of its own.
    private final DefaultTableModel rows = new DefaultTableModel();
    private final DefaultListSelectionModel rowSelection = new DefaultListSelectionModel();

    public TableModel getTableModel() {
        return rows;
    }

    public ListSelectionModel getSelectionModel() {
        return rowSelection;
    }

    public boolean isActive(int index) {
        return false;
    }

    public Marker getSlot(int index) {
        return null;
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
