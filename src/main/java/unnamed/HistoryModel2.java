/*
 * Gathers history data and writes it out as CSV. start clears earlier writers and starts the
 * history source. startWriters then creates two ConfigCsvWriters per delivered object, one with
 * flag true and one with false, each reporting to the shared HistoryStateUpdater. updateState
 * clears running and notifies model listeners once no writer is still running. writeTo
 * concatenates every writer's output in list order, and finish stops the source and all writers.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class HistoryModel2 extends wmt.common.framework.ServiceComponentBase implements ReportExporter
{
    HistorySource historySource;
    /**
     * ConfigCsvWriters in creation order, in pairs per object.
     */
    List entries;
    Owner source;
    /**
     * Set by start and cleared by finish or updateState. isReady returns it.
     */
    private boolean running;
    Callback listener;
    
    public HistoryModel2(final wmt.common.framework.ServiceDescriptor serviceDescriptor, final Owner owner) {
        super(serviceDescriptor);
        this.entries = new ArrayList();
        this.listener = new HistoryStateUpdater(this);
        this.source = owner;
        this.historySource = new HistorySource(owner, new FlushListener(this));
    }
    
    final void updateState() {
        // Returns while any writer is still running. Only when none is running, or the list is
        // empty, does the state change.
        for (final ConfigCsvWriter configCsvWriter : (List<ConfigCsvWriter>)this.entries) {
            if (configCsvWriter.isRunning()) {
                return;
            }
        }
        this.running = false;
        this.notifyModelChangeListeners();
    }
    
    public final void start() {
        this.running = true;
        // Drops the previous run's writers, so they are neither checked nor written again.
        this.entries.clear();
        this.historySource.start();
    }
    
    public final void finish() {
        this.historySource.stop();
        for (final ConfigCsvWriter configCsvWriter : (List<ConfigCsvWriter>)this.entries) {
            configCsvWriter.stop();
        }
        // Unlike updateState, finish clears running without notifying model listeners.
        this.running = false;
    }
    
    public final boolean isReady() {
        return this.running;
    }
    
    public final boolean isValid() {
        return false;
    }
    
    public final String getFileName() {
        return null;
    }
    
    public final void writeTo(final OutputStream outputStream) throws IOException {
        // Output order follows entries: for each object, the true-flag writer comes first, then
        // the false-flag one.
        for (final ConfigCsvWriter configCsvWriter : (List<ConfigCsvWriter>)this.entries) {
            configCsvWriter.writeTo(outputStream);
        }
    }
    
    public final String getContentType() {
        return "History Data.csv";
    }

    // Starts a pair of writers for every object the history source delivered.
    static void startWriters(final HistoryModel2 model) {
        final List objects;
        // With no objects, entries stays empty, so updateState at once clears running and
        // notifies.
        if ((objects = model.historySource.getObjects()).size() == 0) {
            model.updateState();
            return;
        }
        for (final wmt.common.framework.ComponentContext object : (List<wmt.common.framework.ComponentContext>)objects) {
            final ConfigCsvWriter writer = new ConfigCsvWriter(model.source, object, true, model.listener);
            final ConfigCsvWriter complementWriter = new ConfigCsvWriter(model.source, object, false, model.listener);
            // Both writers are in entries before either is started, so they are already listed
            // when they begin running.
            model.entries.add(writer);
            model.entries.add(complementWriter);
            writer.start();
            complementWriter.start();
        }
    }
}
