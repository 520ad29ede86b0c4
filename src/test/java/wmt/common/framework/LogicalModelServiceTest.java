/*
 * Drives a LogicalModelService subclass with a stub registry of components and a DeviceAgent built
 * from a lambda. Registering a request starts the service; once the event queue settles,
 * onFetchReset has run once and each component's model for ID is resolved and started. A
 * componentLoaded event fired on the registry brings another reset over the components as they are
 * then, and deregistering stops the fetched models. A second test shows that an engine answering
 * null leaves the service ready but not available, with no reset.
 */
package wmt.common.framework;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import unnamed.ColorKey;
import unnamed.ComponentEventDispatcher;
import unnamed.ComponentKind;
import unnamed.DeviceAgent;
import unnamed.FetchingModel;
import unnamed.ModelIdentifier;

/** A LogicalModelService fetches its models for each component of its dependency model through the engine (DeviceAgent). */
class LogicalModelServiceTest {
    static final ServiceDescriptor SD = new NamedTypeBinding("test", new EmptyServiceDetails());
    static final ModelIdentifier ID = new ModelIdentifier(ComponentKind.SERVICE, ColorKey.DEFAULT);

    /** A model that is ready once started. */
    static final class Model extends ServiceComponentBase {
        Model() { super(SD); }
    }

    /** The dependency (DEPENDENT_SERVICES) model: its components and their change events. */
    static final class Registry extends ServiceComponentBase implements ComponentRegistry {
        /**
         * Listeners the service adds through addListener are kept here, so the test can fire
         * change events at them directly.
         */
        final ComponentEventDispatcher events = new ComponentEventDispatcher();
        ConfigurableComponent[] components;
        Registry(ConfigurableComponent... components) { super(SD); this.components = components; }
        public ConfigurableComponent[] getComponents() { return components; }
        public ConfigurableComponent getComponent(String label) { return null; }
        public NsmMarker[] getMarkers() { return new NsmMarker[0]; }
        public ConfigurableComponent getComponent(ComponentContext context) { return null; }
        public void addListener(ComponentChangeListener listener) { events.addListener(listener); }
        public void removeListener(ComponentChangeListener listener) { events.removeListener(listener); }
    }

    /** Fetches ID for every component; remembers what each reset found. */
    static final class Service extends LogicalModelService {
        int resets;
        ConfigurableComponent[] fetched;
        /**
         * Keyed by component: a later reset overwrites the entries of components still present and
         * keeps those of removed ones, so the final loop checks models from both resets.
         */
        Map models = new HashMap();
        Service(ComponentRegistry registry, DeviceAgent agent) { super(SD, registry, agent, false); }
        /**
         * Each fetching model is asked for the single identifier ID, the one onFetchReset then
         * looks up for each component.
         */
        protected void onFetched(FetchingModel model) { model.add(new ModelIdentifier[] {ID}); }
        protected void onFetchReset() {
            resets++;
            fetched = getFetchedComponents();
            for (int i = 0; i < fetched.length; i++) models.put(fetched[i], getComponentsModel().getModel(ID, fetched[i]));
        }
    }

    /** A component whose own models are the given ones. */
    static ConfigurableComponent component(final Map own) {
        // getModel answers from the given map by its first argument, equals and hashCode use
        // identity so the proxies can key a HashMap, and every other method returns null.
        return (ConfigurableComponent) Proxy.newProxyInstance(LogicalModelServiceTest.class.getClassLoader(),
                new Class[] {ConfigurableComponent.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getModel")) return own.get(args[0]);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    return null;
                });
    }

    /**
     * Five empty invokeAndWait rounds let work queued on the event thread, and work that it queues
     * in turn up to five levels deep, run before the assertions.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 5; i++) SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void fetchesEachComponentsModelsAndRefetchesWhenComponentsChange() throws Exception {
        Model shared = new Model(), first = new Model(), second = new Model();
        Map pool = new HashMap();
        pool.put(ComponentKind.SERVICE, shared);
        ConfigurableComponent a = component(Map.of(ComponentKind.SERVICE, first)), b = component(Map.of(ComponentKind.SERVICE, second));
        Registry registry = new Registry(a, b);
        // The engine ignores key and required and answers from the pool by kind; a kind absent
        // from the pool gives null.
        DeviceAgent agent = new DeviceAgent((kind, key, required) -> (ValidatableModel) pool.get(kind));
        Service service = new Service(registry, agent);

        Object client = new Object();
        service.registerServiceRequest(client, null);
        settle();
        assertTrue(service.isServiceAvailable());
        assertEquals(1, service.resets);
        assertArrayEquals(new Object[] {a, b}, service.fetched);
        for (Object model : service.models.values()) {
            assertNotNull(model);
            assertTrue(((ServiceHost) model).isServiceReady(), "fetched models are started");
        }

        // A change of the components fetches again, for the components as they are now.
        registry.components = new ConfigurableComponent[] {b};
        // An event with a null payload is enough to make the service read getComponents again,
        // which now returns only b.
        registry.events.fireEvent(new ComponentChangeEvent(registry, TerminalServicesEventType.componentLoaded, null));
        settle();
        assertEquals(2, service.resets);
        assertArrayEquals(new Object[] {b}, service.fetched);

        // Stopping the service releases the models it fetched.
        service.deregisterServiceRequest(client);
        // Deregistering the only client stops the service, and every model it recorded, a's from
        // the first reset included, is no longer ready.
        for (Object model : service.models.values()) assertFalse(((ServiceHost) model).isServiceReady());
    }

    @Test
    void failsWhenTheEngineHasNoSuchModel() throws Exception {
        // The component has no models of its own and the engine answers null for every kind.
        Service service = new Service(new Registry(component(Map.of())), new DeviceAgent((kind, key, required) -> null));
        service.registerServiceRequest(new Object(), null);
        settle();
        // The service reports ready while not available, and onFetchReset never runs.
        assertTrue(service.isServiceReady());
        assertFalse(service.isServiceAvailable());
        assertEquals(0, service.resets);
    }
}
