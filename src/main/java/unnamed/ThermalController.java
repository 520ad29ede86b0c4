package unnamed;

import java.math.BigDecimal;

/**
 * A controller configured with a modulation type, a power setting and two values, with a fixed temperature range.
 */
public interface ThermalController
{
	/**
	 * Both limits are built from strings, so they are exact with scale 1. The interface does not
	 * enforce them; configure accepts any BigDecimal values.
	 */
	public static final BigDecimal MIN_TEMP = new BigDecimal("-25.0");
	public static final BigDecimal MAX_TEMP = new BigDecimal("35.0");

	/**
	 * Configures the controller
	 * 
	 * @param valueType
	 *            the modulation type
	 * @param power
	 *            the power setting
	 * @param active
	 *            the active value
	 * @param reference
	 *            the reference value
	 */
	void configure(ModulationType valueType, ModulationPower power, BigDecimal active, BigDecimal reference);

	/**
	 * Stops the controller
	 */
	void reset();

	/**
	 * Returns whether the controller is running
	 * 
	 * @return whether the controller is running
	 */
	boolean isRunning();

	/**
	 * Returns whether the controller is in a faulted state
	 * 
	 * @return whether the controller is in a faulted state
	 */
	boolean isFaulted();

} // of ThermalController
