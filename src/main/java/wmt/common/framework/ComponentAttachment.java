/*
 * Holds a ServiceHost target and a flag saying whether the attachment may be removed; both are
 * fixed at construction and are only read afterwards.
 */
package wmt.common.framework;

final class ComponentAttachment {

    private final ServiceHost target;

    private final boolean removable;

    public ComponentAttachment(AbstractService aService, ServiceHost aTarget, boolean aRemovable) {
        target = aTarget;
        removable = aRemovable;
    }

    public final ServiceHost getTarget() {
        return target;
    }

    public final boolean isRemovable() {
        return removable;
    }
}
