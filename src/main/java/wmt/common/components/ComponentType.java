/*
 * Immutable descriptor of a UI component with one enablement flag per protection kind plus a
 * default. isEnabledFor checks hot standby, space diversity and frequency diversity, then any ring
 * protection type, and otherwise falls back to the default flag. Equality and hash code use only
 * the label, so two instances with the same label but different flags compare equal. The static
 * block creates a fixed set of instances, and only LINK_SETTINGS is kept in a field.
 */
package wmt.common.components;

import unnamed.Preconditions;

import wmt.common.framework.ProtectionType;

public final class ComponentType
{
	private ComponentType(String label, boolean hotStandbyEnabled, boolean spaceDiversityEnabled,
			boolean frequencyDiversityEnabled, boolean ringProtectionEnabled, boolean defaultEnabled)
	{
		// The label must be non-null because equals and hashCode call methods on it.
		Preconditions.checkNoNulls(label);

		this.label = label;
		this.hotStandbyEnabled = hotStandbyEnabled;
		this.spaceDiversityEnabled = spaceDiversityEnabled;
		this.frequencyDiversityEnabled = frequencyDiversityEnabled;
		this.ringProtectionEnabled = ringProtectionEnabled;
		this.defaultEnabled = defaultEnabled;
	}

	/**
	 * The three equality checks run before isRingProtection, so a type equal to one of those
	 * constants gets that constant's flag even if it also reports ring protection.
	 */
	public final boolean isEnabledFor(ProtectionType protectionType)
	{
		if (protectionType.equals(ProtectionType.HOT_STANDBY))
			return this.hotStandbyEnabled;

		if (protectionType.equals(ProtectionType.SPACE_DIVERSITY))
			return this.spaceDiversityEnabled;

		if (protectionType.equals(ProtectionType.FREQUENCY_DIVERSITY))
			return this.frequencyDiversityEnabled;

		if (protectionType.isRingProtection())
			return this.ringProtectionEnabled;

		return this.defaultEnabled;
	}

	public final boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (!(o instanceof ComponentType))
			return false;

		final ComponentType other = (ComponentType)o;
		if (!label.equals(other.label))
			return false;

		return true;
	}

	public final int hashCode()
	{
		return label.hashCode();
	}

	private final String label;
	private final boolean hotStandbyEnabled;
	private final boolean spaceDiversityEnabled;
	private final boolean frequencyDiversityEnabled;
	private final boolean ringProtectionEnabled;
	private final boolean defaultEnabled;

	public static final ComponentType LINK_SETTINGS;

	static
	{
		new ComponentType("Capacity Combo", false, false, false, true, false);
		new ComponentType("Modulation Combo", false, false, false, true, false);
		new ComponentType("Profile Combo", false, false, false, true, false);
		// Enabled only for frequency diversity and ring protection; for example,
		// isEnabledFor(HOT_STANDBY) returns false and FREQUENCY_DIVERSITY returns true.
		LINK_SETTINGS = new ComponentType("Link Settings", false, false, true, true, false);
		new ComponentType("Peer Polarization Panel", false, false, false, true, true);
		new ComponentType("Peer Polarization IP Address Field",
				false, false, false, false, false);
		new ComponentType("Peer Polarization Chassic Type Combo", false,
				false, false, false, false);
		new ComponentType("Peer Polarization Slot Combo", true, true, true, true, false);
		new ComponentType("Peer Polarization Polarity Combo",
				false, false, true, true, false);
	}
}
