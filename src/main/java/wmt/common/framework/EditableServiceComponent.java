package wmt.common.framework;

/**
 * A model of terminal settings kept up to date by its updater (see ServiceComponentBase.setUpdater):
 * edits made here are marked modified and written back; with auto refresh, each write is followed
 * by a read of what the terminal took.
 */
public abstract class EditableServiceComponent extends ServiceComponentBase {
    private boolean autoRefresh = true;

    public EditableServiceComponent(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    protected final void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /** The model changed: read from the terminal (false) or edited here (true). */
    protected final void setModified(boolean modified) {
        markModified(modified);
        if (modified && autoRefresh) refreshState();
    }

    protected final void markChanged(boolean modified) {
        setModified(modified);
    }

    protected final void refresh(boolean modified) {
        setModified(modified);
    }

    /** Like setModified; the listeners also get the changed value under its name. */
    protected final void fireModelChange(boolean modified, String name, Object value) {
        notifyModelChangeListeners(name, value);
        setModified(modified);
    }
}
