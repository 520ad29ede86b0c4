package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.ValidatableModel;

/**
 * The data service: resolves requests for the terminal's attributes into live sources, read from
 * the terminal and written to it through the device context. A RadioKey gives the table of its
 * columns for its context (one table a set of columns: the terminal's tables of one context are
 * other tables, with rows of their own; keys that differ only in delay or notification share it); a
 * ServiceRequest gives one value node (CircuitNode), whose edits it writes when applied.
 */
public class Owner
{
    private final DeviceContext context;
    private final ModelProvider models;
    private final Map tables = new HashMap();
    private final Map values = new HashMap();
    private final Map results = new HashMap();

    public Owner(DeviceContext context, ModelProvider models)
    {
        this.context = context;
        this.models = models;
    }

    public CombinedSource resolve(RadioKey key)
    {
        synchronized (tables)
        {
            List id = Arrays.asList(key.getContext(), Boolean.valueOf(key.isPersistent()), new java.util.HashSet(Arrays.asList(key.getDefs())));
            RuleTreeNode table = (RuleTreeNode) tables.get(id);
            if (table == null)
            {
                tables.put(id, table = createTable(key));
            }
            else
            {
                table.mergeConfig(key);
            }
            return table;
        }
    }

    private RuleTreeNode createTable(RadioKey key)
    {
        RuleTreeNode table = new RuleTreeNode(key, context.getConfig(), context.getState());
        context.handleMessage(table.getModel());
        return table;
    }

    /** The value node of the request (its column at its instance), read once a listener asks. */
    public Accessor resolve(ServiceRequest request)
    {
        synchronized (values)
        {
            CircuitNode value = (CircuitNode) values.get(request);
            if (value == null)
            {
                values.put(request, value = new CircuitNode(request, context.getState(), context));
                context.handleMessage(value.getModel());
            }
            return value;
        }
    }

    /** Send: writes every pending edit, of the value nodes and of the tables, to the terminal. */
    public void applyAll()
    {
        Object[] nodes;
        Object[] all;
        synchronized (values)
        {
            nodes = values.values().toArray();
        }
        synchronized (tables)
        {
            all = tables.values().toArray();
        }
        for (int i = 0; i < nodes.length; i++)
            if (((CircuitNode) nodes[i]).isModified())
                ((CircuitNode) nodes[i]).apply();
        for (int i = 0; i < all.length; i++)
        {
            RuleTreeNode table = (RuleTreeNode) all[i];
            if (table.isLocal())
            {
                SessionHandler session = context.createSession(() -> {});
                table.setListener(session);
                session.open();
            }
        }
    }

    /** Like resolve, but the source is filled in the background (as every source is). */
    public Accessor resolveAsync(ServiceRequest request)
    {
        return resolve(request);
    }

    public Accessor resolve(HierarchyNode node, ColumnInfo column)
    {
        return resolve(ServiceRequest.create(node, column));
    }

    /** The column's value decoded by the codec. */
    public Accessor resolveMapped(HierarchyNode node, ColumnInfo column, EnumCodec codec)
    {
        return new ParameterBinding(resolve(node, column), new EncodingConverter2(codec));
    }

    /** The run's value, kept on the client; every equal request gets the same one. */
    public Accessor resolve(RunRequest request)
    {
        synchronized (results)
        {
            Accessor value = (Accessor) results.get(request);
            if (value == null)
            {
                results.put(request, value = request.createValue());
            }
            return value;
        }
    }

    /** The value cached for the key (Scope.run), null when there is none. */
    public Object resolve(ContextKey key)
    {
        synchronized (results)
        {
            return results.get(key);
        }
    }

    /** The value cached for the key; the given one becomes it when there is none. */
    public Object resolve(ContextKey key, Object param)
    {
        synchronized (results)
        {
            Object cached = results.get(key);
            if (cached == null)
            {
                results.put(key, cached = param);
            }
            return cached;
        }
    }

    /** The value kept on the client for the probe's item and key; every equal probe gets the same one. */
    public Accessor bind(PortStatusProbe probe)
    {
        synchronized (results)
        {
            Accessor value = (Accessor) results.get(probe);
            if (value == null)
            {
                results.put(probe, value = probe.createValue());
            }
            return value;
        }
    }

    /** A value made from a model of the terminal by the converter; it changes with the model. */
    public Accessor createValue(ModelIdentifier model, wmt.common.framework.ComponentContext context, boolean optional, ModelConverter converter)
    {
        return new ModelValue(models.getModel(model.getModel(), model.getExtra(), !optional), converter);
    }

    /** The terminal's model of the kind for the key; null when there is none. */
    public ValidatableModel getModel(ComponentKind kind, ColorKey key)
    {
        return models.getModel(kind, key, false);
    }

    /** The rows a descriptor lays out, as a list (EthernetPanel's request). */
    public IndexedSource request(ItemDescriptor d)
    {
        return new DelegatingList(d, (RuleTreeNode) resolve(d.buildLayout()));
    }

    // Other names the callers use for the members above.
    public CombinedSource lookup(RadioKey key) { return resolve(key); }
    public CombinedSource request(RadioKey key) { return resolve(key); }
    public CombinedSource subscribe(RadioKey key) { return resolve(key); }
    public CombinedSource fetch(RadioKey key) { return resolve(key); }
    public CombinedSource getSource(RadioKey key) { return resolve(key); }
    public CombinedSource createSource(RadioKey key) { return resolve(key); }
    public CombinedSource createSensor(RadioKey key) { return resolve(key); }
    public Accessor lookup(ServiceRequest request) { return resolve(request); }
    public Accessor request(ServiceRequest request) { return resolve(request); }
    public Accessor fetch(ServiceRequest request) { return resolve(request); }
    public Accessor createAccessor(ServiceRequest request) { return resolve(request); }
    public Accessor fetch(ModelIdentifier model, wmt.common.framework.ComponentContext context, boolean optional, ModelConverter converter) { return createValue(model, context, optional, converter); }

    /** A model's converted value: there while the model is valid (or when it is absent and optional). */
    private static final class ModelValue implements Accessor, UpdateListener
    {
        private final ValidatableModel model;
        private final ModelConverter converter;
        private final List listeners = new ArrayList();

        ModelValue(ValidatableModel model, ModelConverter converter)
        {
            this.model = model;
            this.converter = converter;
        }

        public Object getValue()
        {
            return converter.convert(model);
        }

        public boolean setValue(Object value)
        {
            return false;
        }

        public boolean hasOutput()
        {
            return model == null || model.isModelValid();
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
            if (listeners.isEmpty() && model != null)
                model.addModelChangeListener(this);
            listeners.add(c);
        }

        public synchronized void removeListener(Callback c)
        {
            listeners.remove(c);
            if (listeners.isEmpty() && model != null)
                model.removeModelChangeListener(this);
        }

        public synchronized boolean isActive()
        {
            return !listeners.isEmpty();
        }

        public void modelChanged(final AttributedEvent event)
        {
            // The values are the event thread's: a model a terminal's reply changed tells them there.
            if (!java.awt.EventQueue.isDispatchThread())
            {
                java.awt.EventQueue.invokeLater(() -> modelChanged(event));
                return;
            }
            Object[] copy;
            synchronized (this)
            {
                copy = listeners.toArray();
            }
            for (int i = 0; i < copy.length; i++)
                ((Callback) copy[i]).run();
        }
    }
}
