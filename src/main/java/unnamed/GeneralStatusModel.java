package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/** The GENERAL_STATUS model: the terminal's overall status code and its description. */
public final class GeneralStatusModel extends ServiceComponentBase {
    private int status;
    private String description = "";

    public GeneralStatusModel(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public synchronized int getStatus() {
        return status;
    }

    public synchronized String getDescription() {
        return description;
    }

    /** Listeners hear of it only when the status or the description changed. */
    public void setStatus(int status, String description) {
        synchronized (this) {
            if (this.status == status && this.description.equals(description)) {
                return;
            }
            this.status = status;
            this.description = description;
        }
        notifyModelChangeListeners();
    }
}
