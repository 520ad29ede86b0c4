package unnamed;

import java.util.Objects;

import wmt.common.framework.ComponentContext;

/** A request to run a task with a parameter for one item; equal requests share one result. */
public final class RunRequest
{
    private final ComponentContext item;
    private final Task task;
    private final Object param;

    public RunRequest(ComponentContext item, Task task, Object param) {
        this.item = item;
        this.task = task;
        this.param = param;
    }

    /** A new holder of the run's value, starting at the parameter. */
    final Accessor createValue() {
        PublishedValue value = new PublishedValue();
        if (param != null) {
            value.setValue(param);
        }
        return value;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof RunRequest)) {
            return false;
        }
        RunRequest other = (RunRequest) o;
        return Objects.equals(item, other.item) && Objects.equals(task, other.task) && Objects.equals(param, other.param);
    }

    public final int hashCode() {
        return Objects.hash(item, task, param);
    }
}
