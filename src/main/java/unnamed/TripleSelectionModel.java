/*
 * Service component offering three ProtectionMode2 selectors (primary, secondary, tertiary)
 * alongside label, description and settings read from a SensorInfo. The constructor registers the
 * settings and the owner as service dependencies and marks the model not ready. Each selector is
 * built over the owner with the same selectable values and an OFF default, differing only in its
 * ModelState tag. All three share one ChangeWatcher and one StateWatcher. populate reports each
 * loaded selector to a PatternListener. Activation commits all three selectors before shutting
 * down the owner, and deactivation resets their views. The value getters turn state code 0 into
 * OFF.
 */
package unnamed;

import java.awt.Component;

import wmt.common.framework.ModelState;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.Shutdownable;
import wmt.common.framework.StatefulValueHolder;

public final class TripleSelectionModel extends ServiceComponentBase implements Populatable, LabelledSettings {

	public TripleSelectionModel(final ServiceDescriptor sd, final SensorInfo settings, final Shutdownable sDependent) {
		super(sd);
		// Only settings is checked for null; the owner is stored and registered without a check.
		Preconditions.checkNoNulls(settings);
		this.settings = settings;
		this.owner = sDependent;
		addServiceDependencies(this.settings);
		addServiceDependencies(owner);
		
		// The model is marked not ready before the selectors exist; this constructor never sets it
		// ready.
		setReady(false);
		// A single ChangeWatcher, and below a single StateWatcher, both holding this model, listen
		// to all three selectors.
		final ChangeWatcher valueCache = new ChangeWatcher(this);
		primarySelector = new StatefulValueHolder(owner, new ModelState(ModelState.PRIMARY), 
				ProtectionMode2.getSelectableValues(), ProtectionMode2.OFF);
		secondarySelector = new StatefulValueHolder(owner, new ModelState(ModelState.SECONDARY), 
				ProtectionMode2.getSelectableValues(), ProtectionMode2.OFF);
		tertiarySelector = new StatefulValueHolder(owner, new ModelState(ModelState.TERTIARY), 
				ProtectionMode2.getSelectableValues(), ProtectionMode2.OFF);

		primarySelector.addChangeListener(valueCache);
		secondarySelector.addChangeListener(valueCache);
		tertiarySelector.addChangeListener(valueCache);
		
		final StateWatcher stateWatcher = new StateWatcher(this);
		primarySelector.addChangeListener(stateWatcher);
		secondarySelector.addChangeListener(stateWatcher);
		tertiarySelector.addChangeListener(stateWatcher);
	}
	
	
	/**
	 * Selectors that are not loaded are skipped, so the updater gets between zero and three calls.
	 * Each call passes a lock type, the state code and the state value cast to ProtectionMode2.
	 */
	public void populate(final PatternListener updater) {
		if(primarySelector.isLoaded()) {
			updater.accept(LockType.PROT_TX_ONLINE, primarySelector.getState().getStateCode(), 
					(ProtectionMode2)primarySelector.getState().getStateValue());
		}
		if(secondarySelector.isLoaded()) {
			updater.accept(LockType.PROT_RX_ONLINE, secondarySelector.getState().getStateCode(), 
					(ProtectionMode2)secondarySelector.getState().getStateValue());
		}
		if(tertiarySelector.isLoaded()) {
			updater.accept(LockType.PROT_RX_SOURCE, tertiarySelector.getState().getStateCode(),
					(ProtectionMode2)tertiarySelector.getState().getStateValue());
		}
	}
	
	public ProtectionType getSettings() {
		return settings.getSettings();
	}

	public boolean isEnabled() {
		return settings.isValid();
	}
	
	public String getLabel() {
		return settings.getLabel();
	}
	
	public String getDescription() {
		return settings.getDescription();
	}
	
	public Component getPrimaryComponent() {
		return primarySelector.getComponent();
	}
	
	public Component getSecondaryComponent() {
		return secondarySelector.getComponent();
	}
	
	public Component getTertiaryComponent() {
		return tertiarySelector.getComponent();
	}
	
	/**
	 * Views are reset before the base class deactivates.
	 */
	protected void onDeactivate() {
		primarySelector.resetView();
		secondarySelector.resetView();
		tertiarySelector.resetView();
		super.onDeactivate();
	}

	/**
	 * All three selectors commit before the owner is shut down, and only then does the base class
	 * activate.
	 */
	protected void onActivate() {
		primarySelector.commit();
		secondarySelector.commit();
		tertiarySelector.commit();
		owner.shutdown();
		super.onActivate();
	}

	public ProtectionMode2 getSecondaryValue() {
		// Code 0 gives OFF whatever value is stored; any other code returns the stored value cast
		// to ProtectionMode2, and the two getters below follow the same rule.
		if(secondarySelector.getState().getStateCode() == 0)
			return ProtectionMode2.OFF;
		return (ProtectionMode2)secondarySelector.getState().getStateValue();
	}

	public ProtectionMode2 getTertiaryValue() {
		if(tertiarySelector.getState().getStateCode() == 0)
			return ProtectionMode2.OFF;
		return (ProtectionMode2)tertiarySelector.getState().getStateValue();
	}

	public ProtectionMode2 getPrimaryValue() {
		if(primarySelector.getState().getStateCode() == 0)
			return ProtectionMode2.OFF;
		return (ProtectionMode2)primarySelector.getState().getStateValue();
	}

	static void notifyChanged(final TripleSelectionModel model, final boolean flag) {
		// Always passes true to fireChange on the given model.
		model.fireChange(true);
	}
	
	private final SensorInfo settings;
	
	private final Shutdownable owner;
	
	private final StatefulValueHolder primarySelector;
	
	private final StatefulValueHolder secondarySelector;

	private final StatefulValueHolder tertiarySelector;
}
