/*
 * Abstract factory that builds operation objects for configured components by dispatching on the
 * component type to one of many subclass hooks. setConfiguration must be called first, because
 * buildOperation and dispatchOperation throw IllegalStateException while the configuration is
 * null. The stored configuration is passed directly only to createSourcedOperation and to the
 * ConfiguredService built here. The other create hooks do not receive it and can read it through
 * getConfiguration. Apart from the configuration, the class holds only a FormatterStore, which
 * getModel reads.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

public abstract class OperationFactory2
{
	/**
	 * Null until setConfiguration runs. checkConfigured tests this null to decide whether building
	 * is allowed.
	 */
	private ModelEntry configuration = null;
	private final FormatterStore store = new FormatterStore();

	/**
	 * The argument goes through checkNoNulls before it is stored. A later call replaces the
	 * earlier configuration for all subsequent builds.
	 */
	public void setConfiguration(ModelEntry config)
	{
		Preconditions.checkNoNulls(config);
		this.configuration = config;
	}

	/**
	 * Builds the operation without a component, handing the stored configuration to the subclass
	 * hook.
	 */
	public BaseModelProvider buildOperation(ModelProvider state, AddressBearing address, Changeable parent, ServiceManager manager)
	{
		checkConfigured();
		return createSourcedOperation(state, configuration, address, parent, manager);
	}

	/**
	 * Chooses a hook from cfg's type. For example, FAN_CARD_2U goes to createMonitorOperation, and
	 * both RING and RING_PROTECTED go to createRangeOperation. AUXILIARY, ETHERNET_TRIBUTARY and
	 * TERMINAL get a ConfiguredService built here. The tests run in source order, so explicitly
	 * listed types checked before isRadioAccessCard() take their own branch even if they are also
	 * radio access cards.
	 */
	public BaseModelProvider dispatchOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager)
	{
		checkConfigured();
		Preconditions.checkNoNulls(cfg);
		BaseModelProvider op = null;

		ComponentType type;

		// DATA_ACCESS_CARD is tested in its own if, separate from the else-if chain that starts on
		// the next statement. For that type the chain is still evaluated, and op keeps the get
		// operation unless a later branch also matches.
		if ((type = cfg.getType()) == ComponentType.DATA_ACCESS_CARD)
			op = createGetOperation(state, address, parent, cfg, manager);

		if (type == ComponentType.NSM_CARD)
			op = createSetOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.DATA_ACCESS_CARD_ES || type == ComponentType.DATA_ACCESS_CARD_GE)
			op = createQueryOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.DATA_ACCESS_CARD_155OM)
			op = createGroupOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.AUXILIARY_CARD)
			op = createDefaultOperation(state, address, parent, cfg, manager);

		else if (type.isRadioAccessCard())
			op = createPropertyOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.NODE_CONTROLLER_CARD)
			op = createStatusOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.NODE_PROTECTION_CARD)
			op = createListOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.FAN_CARD || type == ComponentType.FAN_CARD_2U)
			op = createMonitorOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.LINK         ||
		         type == ComponentType.PROTECTED_LINK          ||
		         type == ComponentType.MULTIPLEXED_TRIBUTARY   ||
		         type == ComponentType.PROTECTED_MULTIPLEXED_TRIBUTARY ||
		         type == ComponentType.DATA_NSM                ||
		         type == ComponentType.PROTECTED_TRIBUTARY     ||
		         type == ComponentType.NSM_TRIBUTARY           ||
		         type == ComponentType.PROTECTED_NSM)
			op = createFlagOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.RING)
			op = createRangeOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.DUAL_PROTECTED_LINK)
			op = createPointOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.RING_PROTECTED)
            op = createRangeOperation(state, address, parent, cfg, manager);

		else if (type == ComponentType.AUXILIARY        ||
		         type == ComponentType.ETHERNET_TRIBUTARY ||
		         type == ComponentType.TERMINAL)
			op = new ConfiguredService(state, configuration, address, parent, cfg, manager);

		// Null when the type matches no branch and is not a radio access card.
		return op;
	}

	/**
	 * Does not call checkConfigured, so before setConfiguration it passes a null configuration to
	 * the store.
	 */
	public TextFormatter getModel()
	{
		return store.getFormatter(configuration);
	}

	/**
	 * Public, unlike the other hooks. Nothing in this class calls it.
	 */
	public abstract ValidatableModel createSource(AddressBearing address, Changeable entry);
	protected abstract BaseModelProvider createPointOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createGetOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createSetOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createQueryOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createDefaultOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createGroupOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createPropertyOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createStatusOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createListOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createMonitorOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createFlagOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createRangeOperation(ModelProvider state, AddressBearing address, Changeable parent, ConfigurableComponent cfg, ServiceManager manager);
	protected abstract BaseModelProvider createSourcedOperation(ModelProvider state, ModelEntry configuration, AddressBearing address, Changeable parent, ServiceManager manager);

	/**
	 * Returns null before setConfiguration. Subclass hooks other than createSourcedOperation read
	 * the configuration through this.
	 */
	protected ModelEntry getConfiguration()
	{
		return configuration;
	}

	private void checkConfigured()
	{
		// Thrown with no message.
		if (configuration == null) throw new IllegalStateException();
	}
}
