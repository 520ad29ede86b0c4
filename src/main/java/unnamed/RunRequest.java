package unnamed;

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

    public final boolean equals(Object o) {
        return ReflectionUtil.equalsByFields(this, o);
    }

    public final int hashCode() {
        return ReflectionUtil.hashCodeOf(this);
    }
}
