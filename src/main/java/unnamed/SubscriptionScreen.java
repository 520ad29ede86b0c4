/*
 * Runs a numbered subscription state machine for a screen whose event-handler models need
 * component data. setQuery splits the response task into two branches and requests state 2, which
 * subscribes to the screen key with a SubscriptionStateTask carrying target 3. State 3 asks each
 * model for its keys, merges them and subscribes again with a task carrying target 4. State 4
 * hands each model its values and starts it, which ends in state 5. reset and repeated queries
 * deactivate the models and fall back to state 1. The manager is given the screen whenever the
 * machine drops to 1, and it also receives every request and its result listeners.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A screen that needs to subscribe to one or more components.
 */
public abstract class SubscriptionScreen extends BaseScreen {
    /**
     * Holds the models given at construction, or null when none were passed or the array was
     * empty. Only these models are asked for keys in collectSubscriptions.
     */
    private final EventHandler2[] models;

    private final AdapterRouter router = new AdapterRouter(this);

    /**
     * Keys registered through addSubscriptions while the models are asked for them; collectSubscriptions
     * moves them into subscriptions and clears this map.
     */
    final Map pendingSubscriptions = new HashMap();

    /**
     * Maps each model to the keys it registered in the latest collectSubscriptions. Its key set is
     * what getModels returns, so a model that registered nothing is never started, stopped or
     * reset.
     */
    private final java.util.Map subscriptions = new HashMap();

    /**
     * Values used: 1 idle, 2 screen key requested, 3 model keys requested, 4 passed through while
     * activating or deactivating, 5 models running. Starts at 1.
     */
    private int state = 1;

    private static int updateCount;

    private AppContext context;
    private ControlTarget manager;
    /**
     * Holds the result of the latest manager.startRequest, from which activateModels takes each
     * model's values by key.
     */
    private Context subscriptionSet = null;
    /**
     * Both come from setQuery as branches of the same response task: pendingSubscription goes with
     * the screen-key request and activeSubscription with the model-key request.
     */
    private wmt.common.framework.TrackerEventListener pendingSubscription = null;
    private wmt.common.framework.TrackerEventListener activeSubscription = null;
    /**
     * The task handed to the manager with each request. It is cancelled whenever states 2 or 3
     * fall back to 1.
     */
    private SubscriptionStateTask stateTask = null;
    private boolean resubscribing = false;

    public SubscriptionScreen(String contentName, CircuitType2 screenType,
                              Component parent, AppContext c, ControlTarget controlTarget,
                              EventHandler2[] models,
                              portal.help.HelpTopic componentSelector) {
        super(contentName, screenType, parent, componentSelector);
        Preconditions.checkNoNulls(c, controlTarget);
        // An empty model array is stored as null, so collectSubscriptions skips asking models and
        // ends with an empty subscriptions map.
        if (models != null) {
            if (models.length < 1) {
                models = null;
            }
        }
        this.models = models;
        this.context = c;
        this.manager = controlTarget;
    }

    public final void setQuery(wmt.common.framework.TrackerEventListener responseTask) {
        Preconditions.checkNoNulls(responseTask);

        // Obtain two copies of the response task: one goes with the
        // initial request, the other with the model subscription.
        wmt.common.framework.TaskSplitter cb = new wmt.common.framework.TaskSplitter();
        cb.setTarget(responseTask);
        this.activeSubscription = cb.createBranch();
        this.pendingSubscription = cb.createBranch();
        cb.seal();

        // From idle this subscribes to the screen key. In state 2 it cancels that request and
        // starts over, and from state 5 it first deactivates the models.
        transition(2);
    }

    public final void reset() {
        // From state 5 this deactivates the models and ends at 1. From states 2 or 3 it cancels
        // the outstanding request.
        transition(5);
    }

    public final void setActive(boolean str) {
        // Ignored unless models are running in state 5, and it only reaches models present in
        // subscriptions.
        if (state != 5) {
            return;
        }
        EventHandler2[] eventHandlers = getModels();
        for (int i = 0; i < eventHandlers.length; i++) {
            if (str) {
                eventHandlers[i].onStart();
            } else {
                eventHandlers[i].onStop();
            }
        }
    }

    public final void refresh() {
        // Runs in any state, but only on models present in the latest subscriptions.
        EventHandler2[] eventHandlers = getModels();
        for (int i = 0; i < eventHandlers.length; i++) {
            eventHandlers[i].onReset();
        }
    }

    public String toString() {
        String str = super.toString();

        return str + " state(" + state + ")";
    }

    /**
     * Drives the subscription state machine towards the given state.
     *
     * @param targetState the requested state
     */
    private void transition(int targetState) {
        // The loop serves the continue in case 5: after deactivating, the same target is handled
        // again from state 4. A target not listed for the current state leaves the state
        // unchanged.
        while (true) {
            switch (state) {
                case 1:
                    switch (targetState) {
                        case 2:
                            state = 2;
                            // The first request asks only for the screen key, and its task carries
                            // target 3 for the next step.
                            subscribeModels(new ModelIdentifier[] {
                                                new ModelIdentifier(ComponentKind.SCREEN,
                                                                    ColorKey.PRIMARY)
                                            },
                                            pendingSubscription, 3);

                            break;
                    }

                    break;

                case 2:
                    switch (targetState) {
                        case 2:
                            // A repeated query cancels the running request, notifies the manager
                            // and issues the request again from state 1.
                            state = 1;
                            stateTask.cancel();
                            notifyStateChanged();
                            transition(2);

                            break;

                        case 3:
                            // The state is set to 3 before collecting, so transition(7) from
                            // addSubscriptions during onEventA lands on the ignored case.
                            state = 3;

                            ModelIdentifier[] keys = collectSubscriptions();

                            if (!resubscribing) {
                                resubscribing = true;
                                subscribeModels(keys, activeSubscription, 4);
                                resubscribing = false;
                            } else {
                                subscribeModels(keys, activeSubscription, 4);
                            }

                            break;

                        case 1:
                        case 5:
                            // This path is taken by reset or by a failed request: the outstanding
                            // task is cancelled and the manager is told of the drop to 1.
                            state = 1;
                            stateTask.cancel();
                            notifyStateChanged();

                            break;

                        case 4:
                            break;
                    }

                    break;

                case 3:
                    switch (targetState) {
                        case 1:
                        case 5:
                            state = 1;
                            stateTask.cancel();
                            notifyStateChanged();

                            break;

                        case 4:
                            state = 4;
                            // activateModels ends with transition(6), so state 4 has already moved
                            // on to 5 when this call returns.
                            activateModels();

                            break;

                        case 3:
                            break;

                        case 7:
                            break;
                    }

                    break;

                case 4:
                    switch (targetState) {
                        case 2:
                        case 5:
                            // Leaving 4 for 2 or 5 first drops to 1 and notifies the manager, then
                            // runs the target again from there: 2 starts a new subscription and 5
                            // stops at 1.
                            state = 1;
                            notifyStateChanged();
                            transition(targetState);

                            break;

                        case 6:
                            state = 5;

                            break;
                    }

                    break;

                case 5:
                    switch (targetState) {
                        case 2:
                        case 5:
                            // Example: reset() in state 5 sets state 4, stops every model, loops,
                            // then goes from 4 to 1 with a notification; from 1, target 5 has no
                            // case, so it ends there.
                            state = 4;
                            deactivateModels();

                            continue;

                        case 7:
                            // No model is expected to register keys while the models are running.
                            assert false;

                            break;
                    }

                    break;
            }

            break;
        }
    }

    protected wmt.common.framework.ConfigurableComponent getSubscription() {
        // A null component is passed to startRequest unless a subclass overrides this.
        return null;
    }

    private void notifyStateChanged() {
        // The manager receives this screen each time the machine drops back to state 1.
        manager.accept(this);
    }

    /**
     * Hands each model its subscribed sensors and starts it.
     */
    private synchronized void activateModels() {
        ++updateCount;

        EventHandler2[] eventHandlers = getModels();

        for (int i = 0; i < eventHandlers.length; i++) {
            Context disp = new Context();

            if (subscriptions.containsKey(eventHandlers[i])) {
                ModelIdentifier[] keys = (ModelIdentifier[]) subscriptions.get(eventHandlers[i]);

                for (int j = 0; j < keys.length; j++) {
                    ModelIdentifier key = keys[j];

                    // Each model gets a fresh Context holding only its own keys' values from
                    // subscriptionSet, and onEventB is called before onStart.
                    disp.put(key, null, subscriptionSet.get(key));
                }

                eventHandlers[i].onEventB(disp);
                eventHandlers[i].onStart();
            }
        }

        transition(6);
    }

    private void deactivateModels() {
        EventHandler2[] eventHandlers = getModels();
        for (int i = 0; i < eventHandlers.length; i++) {
            // For each model, onReset runs before onStop.
            eventHandlers[i].onReset();
            eventHandlers[i].onStop();
        }
    }

    private EventHandler2[] getModels() {
        Set keyset = subscriptions.keySet();
        ArrayList list = new ArrayList(keyset);

        // The order follows the HashMap, so models are visited in no fixed order.
        return (EventHandler2[]) list.toArray(new EventHandler2[0]);
    }

    private synchronized ModelIdentifier[] collectSubscriptions() {

        ModelIdentifier[] keys = new ModelIdentifier[0];
        final EventHandler2[] eventHandlers = models;
        // Cleared first so that keys from an earlier registration are not carried into this round.
        pendingSubscriptions.clear();
        if (eventHandlers != null) {
            for (int i = 0; i < eventHandlers.length; i++) {
                eventHandlers[i].onEventA(router);
            }

            // merge the per-model key arrays into a single array
            java.util.Map tmpmap = pendingSubscriptions;
            List ls = new ArrayList();

            // Keys from all models are concatenated without removing duplicates, so a key
            // requested by two models appears twice in the request.
            for (Object[] keyList : (Collection<Object[]>)tmpmap.values()) {
                ls.addAll(Arrays.asList(keyList));
            }

            keys = new ModelIdentifier[ls.size()];
            ls.toArray(keys);
        }

        // update to latest keys
        subscriptions.clear();
        // subscriptions is replaced even when models is null, which leaves it empty, and then no
        // model is activated.
        subscriptions.putAll(pendingSubscriptions);
        pendingSubscriptions.clear();

        return keys;
    }

    private void subscribeModels(final ModelIdentifier[] keys,
                                 wmt.common.framework.TrackerEventListener listener,
                                 int targetState) {
        assert (keys != null);
        assert (stateTask == null) || (stateTask.isDone());

        // The new task is created before the request so that the failure path can cancel it
        // through transition(1).
        stateTask = new SubscriptionStateTask(this, targetState);

        wmt.common.framework.ConfigurableComponent sub = getSubscription();

        try {
            subscriptionSet = manager.startRequest(keys, sub);
        } catch (IllegalStateException ex) {
            System.out.println("SubscribingScreen.subscribeModels FAILED " +
                               ex.getMessage());
            transition(1);

            return;
        }

        wmt.common.framework.TrackerEventListener[] listeners;

        // stateTask always comes first, and the branch listener, when given, comes second.
        if (listener != null) {
            listeners = new wmt.common.framework.TrackerEventListener[] {
                        stateTask, listener
                        };
        } else {
            listeners = new wmt.common.framework.TrackerEventListener[] {
                        stateTask
                        };
        }

        manager.processResult(this, subscriptionSet, listeners);
    }

    static void addSubscriptions(SubscriptionScreen screen, EventHandler2 model, ModelIdentifier[] keys) {
        Preconditions.checkNoNulls(model);
        Preconditions.checkNoNulls(keys, false);
        // A second call for the same model replaces that model's earlier keys.
        screen.pendingSubscriptions.put(model, keys);
        // Target 7 is ignored in state 3, the state collectSubscriptions runs in, and fails the
        // assert in state 5.
        screen.transition(7);
    }

    /**
     * Gives other classes in the package a way to drive the state machine directly.
     */
    static void transition(SubscriptionScreen screen, int targetState) {
        screen.transition(targetState);
    }
}
