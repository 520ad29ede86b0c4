package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxModel;

import unnamed.DeviceInterface;
import unnamed.ModemProfileType;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ModemProfileProvider;

/**
 * A model for selecting a setting to configure on one or two modems, either with a separate model for each
 * or with one shared model when both use the same modulation capacity.
 */
public final class ModulationComboModel extends ServiceComponentBase implements ModelLoader {
	/**
	 * Holds either the one shared model or up to two separate ones; refreshModels walks this list.
	 */
	private List models = new ArrayList();
	private final ProtectionType settings;
	private ChannelSelectorModel firstModel;
	private ChannelSelectorModel secondModel;
	private ChannelSelectorModel sharedModel;

	/**
	 * Constructs a <code>ModulationComboModel</code>.
	 * @param props The properties of the created model.
	 * @param first The first device, or <code>null</code>.
	 * @param firstList The protection point factory of the first device.
	 * @param firstSettings The modem profiles of the first device.
	 * @param second The second device, or <code>null</code>.
	 * @param secondList The protection point factory of the second device.
	 * @param secondSettings The modem profiles of the second device.
	 * @param config Protection settings.
	 */
	public ModulationComboModel(final ServiceDescriptor props, final DeviceInterface first,
			final ProtectionPointFactory firstList, final ModemProfileProvider firstSettings,
			final DeviceInterface second, final ProtectionPointFactory secondList,
			final ModemProfileProvider secondSettings, final ProtectionType config) {
		super(props);
		settings = config;
		// Dependencies and monitoring are registered only for devices that are present; either one
		// may be null.
		if (first != null) {
			addServiceDependencies(first, true);
			addServiceDependencies(firstList, true);
			addServiceDependencies(firstSettings, true);
			addMonitoredModel(first);
			addMonitoredModel(firstList);
			addMonitoredModel(firstSettings);
		} // if
		if (second != null) {
			addServiceDependencies(second, true);
			addServiceDependencies(secondList, true);
			addServiceDependencies(secondSettings, true);
			addMonitoredModel(second);
			addMonitoredModel(secondList);
			addMonitoredModel(secondSettings);
		} // if

		// Shared mode needs both devices, and one model serves both keys.
		if (settings.isModulationCapacitySame()) {
			assert second != null;
			sharedModel = new ChannelSelectorModel(
					new ProtectionPointFactory[] {firstList, secondList},
					new DeviceInterface[] {first, second},
					new ModemProfileProvider[] {firstSettings, secondSettings});
			models.add(sharedModel);
		} else {

			if (first != null) {
				firstModel = new ChannelSelectorModel(firstList, first, firstSettings);
				models.add(firstModel);
			} // if
			if (second != null) {
				secondModel = new ChannelSelectorModel(secondList, second, secondSettings);
				models.add(secondModel);
			} // if
		} // if
	} // constructor

	public final ComboBoxModel getModel(final ModelKey key) {
		// Callers should check hasFirst or hasSecond first, since a key without a model fails the
		// assertion in getModelFor.
		return getModelFor(key).getModel(key);
	} // getModel

	public final boolean hasFirst() {
		// Both checks report false until the model is valid, even when the model exists.
		if (isModelValid() && hasModel(ModelKey.PRIMARY)) {
			return true;
		} else {
			return false;
		} // if
	} // hasFirst

	public final boolean hasSecond() {
		if (isModelValid() && hasModel(ModelKey.SECONDARY)) {
			return true;
		} else {
			return false;
		} // if
	} // hasSecond

	public final boolean isSelectable(final ModelKey key) {
		return getModelFor(key).hasConflict(key);
	} // isSelectable

	public final ModemProfileType getSelectionType(final ModelKey key) {
		return getModelFor(key).currentValue(key);
	} // getSelectionType

	public final ModemProfileType[] getSelectionTypes(final ModelKey key) {
		return getModelFor(key).allValues(key);
	} // getSelectionTypes

	private boolean hasModel(final ModelKey key) {
		// In shared mode the key is ignored.
		if (settings.isModulationCapacitySame()) {
			if (sharedModel != null) {
				return true;
			} else {
				return false;
			} // if
		} else {
			if (key == ModelKey.PRIMARY) {
				if (firstModel != null) {
					return true;
				} else {
					return false;
				} // if
			} else if (key == ModelKey.SECONDARY) {
				if (secondModel != null) {
					return true;
				} else {
					return false;
				} // if
			} else {
				assert false;
				return false;
			} // if
		} // if
	} // hasModel

	private ChannelSelectorModel getModelFor(final ModelKey key) {
		if (settings.isModulationCapacitySame()) {
			assert sharedModel != null;
			// The key is still passed on, so the shared model can tell the two devices apart.
			return sharedModel;
		} else {
			if (key == ModelKey.PRIMARY) {
				assert firstModel != null;
				return firstModel;
			} else if (key == ModelKey.SECONDARY) {
				assert secondModel != null;
				return secondModel;
			} else {
				assert false;
				return null;
			} // if
		} // if
	} // getModelFor

	protected final void onDependantsReady() {
		refreshModels();
	} // onDependantsReady

	protected final void onMonitoredModelChange(final AttributedEvent event) {
		refreshModels();
	} // onMonitoredModelChange

	private void refreshModels() {
		// Every model is refreshed before listeners get a single notification.
		for (final Iterator it = models.iterator(); it.hasNext();) {
			final ChannelSelectorModel model = (ChannelSelectorModel)it.next();
			model.refreshModels();
		} // for
		notifyModelChangeListeners();
	} // refreshModels
} // ModulationComboModel
