package unnamed;

import wmt.common.framework.ServiceComponentBase;

/** The parent of a task: the model the task's handlers follow. */
final class TaskParent {
    final ServiceComponentBase model;

    TaskParent(ServiceComponentBase model) {
        this.model = model;
    }
}
