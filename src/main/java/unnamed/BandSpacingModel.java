package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceComponentBase;

/**
 * Keeps a list of distinct spacings for each band. The model is valid only while the flag reports
 * a valid and available model.
 */
public final class BandSpacingModel extends ServiceComponentBase implements ItemSetProvider, BandSpacingSource {

	private final AvailabilityFlag validator;
	private final ModelConfig config;
	private final Map spacingsByBand = new HashMap();
	private boolean valid = false;
	private boolean spacingChanged = false;
	
	/**
	 * Constructs a new model.
	 * 
	 * @param descriptor service descriptor
	 * @param flag availability flag, never null
	 * @param settings configuration settings, never null
	 * @emits Preconditions.checkNoNulls(flag, settings)
	 */
	public BandSpacingModel(ServiceDescriptor descriptor, AvailabilityFlag flag, ModelConfig settings) {

		super(descriptor);

		Preconditions.checkNoNulls(flag, settings);

		this.validator = flag;
		this.config = settings;

		// Registers the flag and the config as dependencies of this service model.
		addServiceDependencies(validator);
		addServiceDependencies(config);
	}

    /**
	 * {@inheritDoc}
     * 
     * @guarantees result == valid
     */
    public final boolean isActive() {
        return valid;
    }
	
	/**
	 * Returns the sorted set of bands.
	 * 
	 * @return FrequencyBandType[]
	 * @guarantees spacingsByBand.keySet().size() == result.length
	 */
	public final FrequencyBandType[] getItems() {

		Set keys = spacingsByBand.keySet();
		FrequencyBandType[] bands = (FrequencyBandType[]) keys.toArray(
				new FrequencyBandType[0]);

		// Sorting requires FrequencyBandType to be Comparable, or it throws ClassCastException.
		// Each call returns a new array.
		Arrays.sort(bands);
		return bands;
	}

	/**
	 * Returns the spacings for a given band.
	 * 
	 * @param band band
	 * @return BigDecimal[]
	 * @requires band is a key of spacingsByBand
	 * @requires valid model
	 * @guarantees spacingsByBand.get(band).size() == result.length
	 */
	public final BigDecimal[] getSpacings(FrequencyBandType band) {
		// Checked only when assertions are enabled; the unknown-band check below always runs.
		assert valid;
		
		// Checked first so that getSpacingList does not create an entry for an unknown band.
		if (!spacingsByBand.containsKey(band))
			throw new IllegalArgumentException(
					"Band " + band + " is not known!");

		List spacings = getSpacingList(band);
		// Returns a copy in insertion order; changing it does not affect the model.
		return (BigDecimal[]) spacings.toArray(new BigDecimal[0]);
	}

	/** The provider's name for {@link #getSpacings}. */
	public final BigDecimal[] getValuesFor(FrequencyBandType band) {
		return getSpacings(band);
	}

	/**
	 * Returns whether the data is editable.
	 * 
	 * @return whether the underlying model is editable
	 */
	public final boolean isEditable() {
		return config.isEditAllowed();
	}

	/**
	 * Returns the flag set by {@link #setDirty(boolean)}.
	 * 
	 * @return the dirty state of the model
	 */
	public final boolean isVisible() {
		return spacingChanged;
	} 

	/**
	 * Sets the dirty state of the model.
	 * 
	 * @param dirty dirty state
	 */
	public final void setDirty(boolean dirty) {
		spacingChanged = dirty;
	} 	
	
	/**
	 * Clears all spacings.
	 */
	public final void clearSpacings() {
		spacingsByBand.clear();
		// Listeners are notified even if the map was already empty.
		notifyModelChangeListeners();
	}
	
	/**
	 * Adds a new spacing for a band. Spacings already added are ignored.
	 * 
	 * @param band band, never null
	 * @param spacing spacing, never null
	 * @emits Preconditions.checkNoNulls(band, spacing)
	 */
	public final void addSpacing(FrequencyBandType band, BigDecimal spacing) {

		Preconditions.checkNoNulls(band, spacing);
		List spacings = getSpacingList(band);
		// BigDecimal.equals compares scale, so 1.0 and 1.00 count as different spacings.
		if (spacings.contains(spacing)) {
			String str =
				"Spacing "
					+ spacing
					+ " already added for band "
					+ band
					+ "!";
			// A duplicate leaves the model unchanged and notifies no listeners.
			return;
		}

		spacings.add(spacing);
		notifyModelChangeListeners();
	}

	/**
	 * Returns whether the config will allow a band to be added.
	 * 
	 * @return whether the config will allow a band to be added
	 */
	public final boolean canAddBand() {
		return config.isAddAllowed();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @guarantees valid == validator.isModelValid() && validator.isAvailable()
	 * @modifies valid
	 */
	protected final boolean updateValidity() {
		// Both flag checks must pass; isActive returns the value cached here.
		valid = validator.isModelValid() && validator.isAvailable();
		return valid;
	}

	/**
	 * Returns the list of spacings for a band. Creates one if it does not exist.
	 * 
	 * @param band band
	 * @return spacings for the band
	 */
	private List getSpacingList(FrequencyBandType band) {
		if (!spacingsByBand.containsKey(band)) {
			spacingsByBand.put(band, new ArrayList());
		}
			
		return (List) spacingsByBand.get(band);
	}
}
