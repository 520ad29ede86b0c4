package wmt.common.app;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.ColorKey;
import unnamed.ComponentKind;
import unnamed.ContextBinder;
import unnamed.ControlTarget;
import unnamed.DelegatingModelProvider;
import unnamed.DeviceAgent;
import unnamed.ModelEntry;
import unnamed.ModelIdentifier;
import unnamed.RemoteService;
import unnamed.SettingsModel;
import unnamed.TerminalFactory;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Callback;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.Location;
import wmt.common.framework.NodeWrapper;
import wmt.common.framework.StartupException;

/**
 * The settings of the terminal connected to the UI: its address and, once connected (load), the
 * terminal model engine the program reads it through. Loading reads the terminal's capabilities
 * (the STATUS model the terminal factory makes), which tell its type (the current entry); the
 * factory, configured with it, builds the terminal's model pool, which the engine (the control
 * target) serves its requests from (the start's BOOT, PROTECTION and TERMINAL are the pool's
 * COMMAND_SINK, IDU_PARTNER and SITE_CONTEXT). The settings are also the context the screens are
 * built in.
 */
public final class TerminalSettings implements AppContext, AddressBearing, Changeable, NodeWrapper
{
    private static final ModelIdentifier CAPABILITIES = new ModelIdentifier(ComponentKind.STATUS, ColorKey.DEFAULT);

    private RemoteService address;
    private DeviceAgent agent;
    private ModelEntry entry;
    private final List addressListeners = new ArrayList();

    public RemoteService getAddress()
    {
        return address;
    }

    public void setAddress(RemoteService address)
    {
        this.address = address;
        for (int i = 0; i < addressListeners.size(); i++)
            ((Callback) addressListeners.get(i)).invoke();
    }

    /** Tells the callback whenever the address changes. */
    public void setValue(Callback onAddressChange)
    {
        addressListeners.add(onAddressChange);
    }

    /** The terminal as a whole (its TERMINAL context): the root of its locations. */
    public Location getLocation()
    {
        return new Location(null, ComponentContext.TERMINAL.getId());
    }

    /** Builds the engine for the connected terminal; fails when the terminal does not tell its type. */
    public void load() throws StartupException
    {
        TerminalFactory factory = new TerminalFactory();
        final SettingsModel capabilities = (SettingsModel) factory.createSource(this, this);
        final DelegatingModelProvider[] pool = new DelegatingModelProvider[1];
        agent = new DeviceAgent((kind, key, required) -> kind == ComponentKind.STATUS ? capabilities
                                : kind == ComponentKind.EDITABLE_ITEMS ? capabilities // the Ethernet card's (ComponentFactory2) name of it
                                : pool[0] == null ? null : pool[0].getModel(poolKind(kind), key, required));
        if (!ContextBinder.bind(agent, agent.startRequest(new ModelIdentifier[] {CAPABILITIES}, null), this))
        {
            throw new StartupException("The terminal's capabilities could not be read.");
        }
        entry = capabilities.getDefinition();
        factory.setConfiguration(entry);
        agent.setOperationFactory(factory);
        pool[0] = new DelegatingModelProvider(null, this, factory, this, null);
        pool[0].addAlternateModelProvider(ColorKey.DEFAULT, agent);
        // The terminal is its own primary unit.
        pool[0].addAlternateModelProvider(ColorKey.PRIMARY, agent);
        // The pool's models of the second unit slot (ColorKey.SECONDARY) are the terminal's too.
        pool[0].addAlternateModelProvider(ColorKey.SECONDARY, agent);
        // The alarm actions screen asks its model in the STANDARD slot.
        pool[0].addAlternateModelProvider(ColorKey.STANDARD, agent);
        // The Active Alarms screen asks its alarm tree in the ALARMS slot.
        pool[0].addAlternateModelProvider(ColorKey.ALARMS, agent);
        // The History and Performance screens ask their history data source in the `secondary` slot.
        pool[0].addAlternateModelProvider(ColorKey.secondary, agent);
    }

    /** The start's and screens' names of the pool's models: the login, the unit protection, the terminal's name and type, the plug-in screens' modules, the alarm actions. */
    private static ComponentKind poolKind(ComponentKind kind)
    {
        return kind == ComponentKind.BOOT ? ComponentKind.COMMAND_SINK
             : kind == ComponentKind.PROTECTION ? ComponentKind.IDU_PARTNER
             : kind == ComponentKind.TERMINAL ? ComponentKind.SITE_CONTEXT
             : kind == ComponentKind.TERMINAL_TYPE ? ComponentKind.KEY_INFO
             : kind == ComponentKind.MODEL || kind == ComponentKind.VIEW || kind == ComponentKind.EXTRA ? ComponentKind.DEPENDENT_SERVICES
             : kind == ComponentKind.SENSOR ? ComponentKind.EDITABLE_ITEM_SENSOR
             : kind == ComponentKind.BUFFER_READER ? ComponentKind.ENTRY_TABLE
             : kind == ComponentKind.SHUTTER_MODEL ? ComponentKind.PROTECTION_GROUP // the Ethernet card's (ComponentFactory2) name of the bus configuration
             : kind == ComponentKind.COMPONENT ? ComponentKind.LAUNCH_MENU
             : kind == ComponentKind.OTDR_CAPABILITY ? ComponentKind.PORT_CONNECTION_MAP
             : kind == ComponentKind.COMMAND_ID ? ComponentKind.HISTORY
             : kind == ComponentKind.LICENSE_FILE ? ComponentKind.SENSOR_SELECTION_VIEW
             : kind == ComponentKind.LICENSE_STATUS ? ComponentKind.LICENSE_TABLE
             : kind == ComponentKind.ALARM_ACTIONS ? ComponentKind.SEVERITY_GROUP_PANEL : kind;
    }

    /** The terminal's location, as the model pool names the context its models read. */
    public String toString()
    {
        return getLocation().getId();
    }

    /** The terminal model engine; null before load. */
    public ControlTarget getControlTarget()
    {
        return agent;
    }

    /** The terminal's type and persona, as its capabilities tell them. */
    public ModelEntry getCurrentEntry()
    {
        return entry;
    }

    public AppContext getContext()
    {
        return this;
    }
}
