package wmt.common.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The REMOTE_VALUE and REMOTE_VALUE_LIST models: the values read from the far terminal. */
public final class RemoteValueModel extends ServiceComponentBase {
    private List values = Collections.EMPTY_LIST;

    public RemoteValueModel(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public synchronized List getValues() {
        return values;
    }

    /** The first value, or null before any was read. */
    public synchronized String getValue() {
        return values.isEmpty() ? null : (String) values.get(0);
    }

    /** Listeners hear of it only when the values changed. */
    public void setValues(List values) {
        synchronized (this) {
            if (this.values.equals(values)) {
                return;
            }
            this.values = Collections.unmodifiableList(new ArrayList(values));
        }
        notifyModelChangeListeners();
    }
}
