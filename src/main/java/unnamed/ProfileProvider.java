/*
 * Lists component types from a ComponentStatusModel built over a Scope. It keeps those whose
 * primary status is not NONE and whose status passes a caller's filter, then appends the node
 * controller and terminal contexts. A PublishedValue uses the model as its source; its validity,
 * errors and listener set back hasOutput, getTarget, addListener, removeListener and isActive.
 * getDescription joins the profiles passing EnabledFilter with commas.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;

public final class ProfileProvider implements OutputTarget, Describable {
    private final ComponentStatusModel service;

    final PublishedValue listeners = new PublishedValue();

    public ProfileProvider(final Scope aService) {
        service = ComponentStatusModel.create(aService);

        // Registers a ReleaseTask for this provider and the model as the sources that the listener
        // value tracks.
        listeners.setSourcesFor(new ReleaseTask(this), service);
    }

    public final Collection getApplicableProfiles(final ObjectPredicate filter) {
        final List list = service.getComponentTypes();
        final List result = new ArrayList();

        for (final Iterator i = list.iterator(); i.hasNext();) {
            ComponentContext type = (ComponentContext) i.next();
            final ProtectionView entity = service.resolve(type);
            final StatusType s = entity.getStatus();
            final ComponentType profileType = entity.getPrimaryStatus();

            // Both conditions must hold; a type with status NONE is dropped even when the filter
            // accepts its status.
            if (profileType != ComponentType.NONE
                    && filter.applies(s)) {
                result.add(type);
            }
        }

        // Added after the loop and regardless of the filter, so these two always come last in the
        // result.
        result.add(ComponentContext.NODE_CONTROLLER);
        result.add(ComponentContext.TERMINAL);

        return result;
    }

    /**
     * Components resolve through the model. The node controller maps to its card type, and every
     * other non-component key, not only TERMINAL, maps to TERMINAL.
     */
    public final ComponentType getProfileType(final ComponentContext key) {
        if (key.isComponent()) {
            return service.resolve(key)
                    .getPrimaryStatus();
        } else if (key == ComponentContext.NODE_CONTROLLER) {
            return ComponentType.NODE_CONTROLLER_CARD;
        } else {
            return ComponentType.TERMINAL;
        }
    }

    public final boolean hasOutput() {
        return listeners.allSourcesValid();
    }

    public final boolean isLocal() {
        // Always false.
        return false;
    }

    public final Selection getTarget() {
        return listeners.getErrors();
    }

    public final void addListener(final Callback handler) {
        listeners.addListener(handler);
    }

    public final void removeListener(final Callback handler) {
        listeners.removeListener(handler);
    }

    public final boolean isActive() {
        return listeners.hasListeners();
    }

    public final String getDescription() {
        final StringBuffer buffer = new StringBuffer();

        // The separator goes in only once the buffer holds text, so profiles A, B and C give "A,
        // B, C".
        for (Iterator i = getApplicableProfiles(new EnabledFilter(
                this)).iterator(); i.hasNext();) {
            Object object = i.next();

            if (buffer.length() != 0) {
                buffer.append(", ");
            }

            buffer.append(object);
        }

        return buffer.toString();
    }

    /**
     * A new empty array is returned on each call.
     */
    public final Object[] getChildren() {
        return new Object[0];
    }
}
