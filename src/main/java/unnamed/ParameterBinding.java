package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A source's value seen through a converter: reads convert the source's value, writes go back
 * through the converter's inverse when it has one (a ValueConverter) and are refused otherwise.
 */
public final class ParameterBinding implements Accessor
{
    private final Accessor source;
    private final ObjectMapper converter;
    private final List listeners = new ArrayList();
    private final Callback sourceListener = new BindingListenerRelay(this);

    public ParameterBinding(Accessor source, ObjectMapper converter) {
        this.source = source;
        this.converter = converter;
    }

    /** The converted value, or null while the source has none or the conversion fails. */
    public final Object getValue() {
        if (!source.hasOutput()) {
            return null;
        }
        try {
            return converter.create(source.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final boolean setValue(Object value) {
        if (!(converter instanceof ValueConverter)) {
            return false;
        }
        return source.setValue(((ValueConverter) converter).toNumber(value));
    }

    public final boolean hasOutput() {
        return source.hasOutput();
    }

    public final boolean isLocal() {
        return source.isLocal();
    }

    public final Selection getTarget() {
        return source.getTarget();
    }

    /** The first listener starts listening to the source; each source change is told to every listener. */
    public final void addListener(Callback listener) {
        listeners.add(listener);
        if (listeners.size() == 1) {
            source.addListener(sourceListener);
        }
    }

    public final void removeListener(Callback listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            source.removeListener(sourceListener);
        }
    }

    /** A change of the source: each listener is told, in the order they were added. */
    static void notifyListeners(ParameterBinding binding) {
        Object[] copy = binding.listeners.toArray();
        for (int i = 0; i < copy.length; i++) {
            ((Callback) copy[i]).run();
        }
    }

    public final boolean isActive() {
        return source.isActive();
    }
}
