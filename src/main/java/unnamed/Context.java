package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import wmt.common.framework.ValidatableModel;

/**
 * The models handed to a screen, each under its identifier and, where a model stands once a
 * component, that component (null otherwise).
 */
public final class Context
{
    private final Map models = new LinkedHashMap();

    public final void put(ModelIdentifier id, Object component, Object model) {
        models.put(Arrays.asList(id, component), model);
    }

    public final void register(ModelIdentifier id, Object component, Object model) {
        put(id, component, model);
    }

    public final Object get(ModelIdentifier id) {
        return models.get(Arrays.asList(id, null));
    }

    // Other names the callers use for get.
    public final Object getValue(ModelIdentifier id) { return get(id); }
    public final Object lookup(ModelIdentifier id) { return get(id); }
    public final Object getComponent(ModelIdentifier id) { return get(id); }

    public final ValidatableModel getModel(ModelIdentifier id) {
        return (ValidatableModel) get(id);
    }

    public final ValidatableModel getModel(ModelIdentifier id, Object component) {
        return (ValidatableModel) models.get(Arrays.asList(id, component));
    }

    /** Every model held that is a ValidatableModel, in the order they were put. */
    public final ValidatableModel[] getModels() {
        java.util.List list = new java.util.ArrayList();
        for (Iterator it = models.values().iterator(); it.hasNext();) {
            Object model = it.next();
            if (model instanceof ValidatableModel) {
                list.add(model);
            }
        }
        return (ValidatableModel[]) list.toArray(new ValidatableModel[list.size()]);
    }
}
