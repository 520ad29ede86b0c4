/*
 * Defines the four VLAN tag handling modes as fixed instances of an encoded enumeration. Each
 * instance has a display name, an index from 0 to 3, an icon and a description.
 */
package unnamed;

import wmt.common.gui.utilities.Icons;

public final class VlanTagMode extends EncodedEnum
{
	public static final VlanTagMode TRANSPARENT = new VlanTagMode("Transparent", 0, Icons.VLAN_TRANSPARENT, "No change to VLAN IDs.");
	public static final VlanTagMode DROP_UNTAGGED = new VlanTagMode("Drop Untagged Frame", 1, Icons.VLAN_DROP_UNTAGGED, "Frames that have no VLAN tags are dropped.");
	public static final VlanTagMode TAG_UNTAGGED = new VlanTagMode("Tag Untagged Frame", 2, Icons.VLAN_TAG_UNTAGGED, "Untagged frames are tagged with the port VLAN ID.");
	public static final VlanTagMode TAG_ALL = new VlanTagMode("Tag All", 3, Icons.VLAN_TAG_ALL, "Frames have an extra port VLAN ID tag added even if they were already tagged or untagged.");
	
	private String description;
	
	private VlanTagMode(String name, int index, Icons icon, String description)
	{
		// The Icons entry is turned into its Icon once, at construction.
		super(name, index, icon.getIcon());
		this.description = description;
	}

	private static Class enumClass;
	
	public static VlanTagMode forOrdinal(int ordinal)
	{
		// The VlanTagMode class object is cached in enumClass on first use and passed, with the
		// ordinal, to the base class entry lookup.
		return (VlanTagMode)getEnumerationEntry(enumClass = (enumClass != null ? enumClass : (enumClass = ((new VlanTagMode[0].getClass().getComponentType())))), ordinal);
	}

	public final String getDescription()
	{
		return description;
	}
}
