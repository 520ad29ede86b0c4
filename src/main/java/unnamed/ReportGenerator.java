/*
 * Runs one of several report sections picked by index and writes the finished report to a file.
 * setTitle starts the current section and registers this object as its listener, and modelChanged
 * reacts to the section's updates by recording the result, writing the file unless that was
 * suppressed, notifying listeners and detaching. The running, finished, fileWritten and status
 * fields are read and written under the object's lock, and while running the selection and output
 * path cannot change.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.framework.AttributedEvent;

public final class ReportGenerator extends wmt.common.framework.ServiceComponentBase
        implements ConfigurablePanel, wmt.common.framework.UpdateListener
{
    /**
     * Each Binding pairs a label, a ReportExporter source and a ReportType handler; the
     * constructor registers every source as a service dependency.
     */
    private Binding[] sections;
    private int selectedIndex;
    private boolean running;
    private boolean finished;
    private boolean fileWritten;
    /**
     * Null until a report completes or fails; getTitle returns this, not the output path.
     */
    private String status;
    private String outputPath;
    
    public ReportGenerator(final wmt.common.framework.ServiceDescriptor serviceDescriptor, final Binding[] sections) {
        super(serviceDescriptor);
        this.selectedIndex = 0;
        this.running = false;
        this.finished = false;
        this.fileWritten = false;
        this.sections = sections;
        for (int i = 0; i < this.sections.length; ++i) {
            this.addServiceDependencies(this.sections[i].source);
        }
    }
    
    public final JComponent[] getComponents() {
        final JComponent[] components = new JComponent[this.sections.length];
        for (int i = 0; i < components.length; ++i) {
            (components[i] = new JLabel(this.sections[i].label)).setOpaque(true);
        }
        return components;
    }
    
    public final String getTitle() {
        return this.status;
    }
    
    public final int getIndex() {
        return this.selectedIndex;
    }
    
    /**
     * Rejects indices outside 0 to length - 1 even when unchanged. Changing the index while a
     * report runs throws, and listeners are notified only when the index actually changes.
     */
    public final void setIndex(final int n) {
        if (n < 0 || n >= this.sections.length) {
            throw new IllegalArgumentException("Invalid Selection");
        }
        if (n != this.selectedIndex) {
            this.ensureNotRunning();
            this.selectedIndex = n;
            this.notifyModelChangeListeners();
        }
    }
    
    public final ReportType getModel() {
        return this.sections[this.selectedIndex].handler;
    }
    
    /**
     * Despite its name this starts a report: it stores the output path, clears fileWritten so
     * completion will write the file, subscribes to the current section, marks the report running,
     * notifies, and only then starts the section. Subscribing before start lets the section's
     * first change reach modelChanged.
     */
    public final void setTitle(final String outputPath) {
        this.ensureNotRunning();
        this.outputPath = outputPath;
        this.setFileWritten(false);
        this.currentSection().addModelChangeListener(this);
        this.setState(true, false, null);
        this.notifyModelChangeListeners();
        this.currentSection().start();
    }
    
    /**
     * While running, sets fileWritten so the completion handler skips writing, then asks the
     * section to finish.
     */
    public final void refresh() {
        if (this.isEnabled()) {
            this.setFileWritten(true);
            this.currentSection().finish();
        }
    }
    
    public final synchronized boolean isEnabled() {
        return this.running;
    }
    
    public final synchronized boolean isReadOnly() {
        return this.finished;
    }
    
    /**
     * A valid section ends the run with finished set and the section's file name as status, before
     * the file is written. A section that is neither valid nor ready detaches first and resets
     * state to idle. In both cases writing happens only if fileWritten is still false; a section
     * that is not valid but ready triggers nothing.
     */
    public final void modelChanged(final AttributedEvent modelEvent) {
        final ReportExporter currentSection;
        if ((currentSection = this.currentSection()).isValid()) {
            this.setState(false, true, currentSection.getFileName());
            if (!this.isFileWritten()) {
                this.writeReport();
            }
            this.notifyModelChangeListeners();
            this.detachModel();
        }
        else if (!currentSection.isReady()) {
            this.detachModel();
            this.setState(false, false, null);
            if (!this.isFileWritten()) {
                this.writeReport();
            }
            this.notifyModelChangeListeners();
        }
    }
    
    private synchronized void setFileWritten(final boolean fileWritten) {
        this.fileWritten = fileWritten;
    }
    
    private synchronized boolean isFileWritten() {
        return this.fileWritten;
    }
    
    /**
     * The stream is closed in finally even when writeTo throws. On an IOException the state
     * becomes finished with an error status that replaces any file name set just before.
     */
    private void writeReport() {
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(this.outputPath);
            try {
                this.currentSection().writeTo(fileOutputStream);
            }
            finally {
                fileOutputStream.close();
            }
            return;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            this.setState(false, true, "Error creating report: " + this.outputPath);
        }
    }
    
    private synchronized void setState(final boolean running, final boolean finished, final String status) {
        this.running = running;
        this.finished = finished;
        this.status = status;
    }
    
    private void detachModel() {
        this.currentSection().removeModelChangeListener(this);
    }
    
    private ReportExporter currentSection() {
        return this.sections[this.selectedIndex].source;
    }
    
    /**
     * Guards setIndex and setTitle so a running report keeps its section and output path.
     */
    private void ensureNotRunning() {
        if (this.isEnabled()) {
            throw new IllegalStateException("Report is in progress");
        }
    }
}
