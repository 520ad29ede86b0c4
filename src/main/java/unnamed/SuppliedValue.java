package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.ValidatableModel;

/**
 * A read-only value a supplier gives from a model: there while the model is valid, asked again
 * each time it is read, its listeners told whenever the model changes.
 */
final class SuppliedValue implements Accessor, UpdateListener
{
    private final ValidatableModel model;
    private final Supplier supplier;
    private final List listeners = new ArrayList();

    SuppliedValue(ValidatableModel model, Supplier supplier)
    {
        this.model = model;
        this.supplier = supplier;
    }

    public Object getValue()
    {
        return supplier.get();
    }

    public boolean setValue(Object value)
    {
        return false;
    }

    public boolean hasOutput()
    {
        return model.isModelValid();
    }

    public boolean isLocal()
    {
        return false;
    }

    public Selection getTarget()
    {
        return Selection.NONE;
    }

    public synchronized void addListener(Callback c)
    {
        if (listeners.isEmpty())
            model.addModelChangeListener(this);
        listeners.add(c);
    }

    public synchronized void removeListener(Callback c)
    {
        listeners.remove(c);
        if (listeners.isEmpty())
            model.removeModelChangeListener(this);
    }

    public synchronized boolean isActive()
    {
        return !listeners.isEmpty();
    }

    public void modelChanged(AttributedEvent event)
    {
        Object[] copy;
        synchronized (this)
        {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++)
            ((Callback) copy[i]).run();
    }
}
