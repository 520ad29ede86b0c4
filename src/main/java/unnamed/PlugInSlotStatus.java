package unnamed;

import wmt.common.gui.utilities.Icons;

/**
 * Indicates the current status of a plug-in slot.
 */
public final class PlugInSlotStatus extends EncodedEnum implements StatusSourceType
{
	/**
		Indicates that the slot status is still checking the installed plug-in type
	 */
	public static final PlugInSlotStatus CHECKING = new PlugInSlotStatus(
		"Checking ...", 
		"Checking the plug-in type", 
		Icons.PENDING, 
		0);
	
	/**
		Indicates that the plug-in in the slot is present and ready for use
	 */
	public static final PlugInSlotStatus OK = new PlugInSlotStatus(
		"OK", 
		"Plug-in is ready", 
		Icons.OK, 
		1);
	/**
		Indicates that a plug-in is missing where one is expected
	 */
	public static final PlugInSlotStatus MISSING = new PlugInSlotStatus(
		"Missing", 
		"No plug-in detected in the slot", 
		Icons.ERROR, 
		2);
	/**
		Indicates that a plug-in different from that configured is in the slot
	 */
	public static final PlugInSlotStatus MISMATCH = new PlugInSlotStatus(
		"Mismatch", 
		"The plug-in type detected in the slot is different from what was expected", 
		Icons.ERROR, 
		3);
	/**
		Indicates that the plug-in in the slot has invalid configuration settings
	 */
	public static final PlugInSlotStatus INVALID_SETTINGS = new PlugInSlotStatus(
		"Invalid Settings", 
		"The configuration settings for the plug-in are incorrect", 
		Icons.ERROR, 
		4);
	/**
		Indicates that the plug-in hardware is incompatible with the installed software
	 */
	public static final PlugInSlotStatus INCOMPATIBLE_HW_SW = new PlugInSlotStatus(
		"Incompatible Hw/Sw", 
		"The hardware of the plug-in is incompatible with the node software. " +
		"Upgrade the node software to resolve this problem.", 
		Icons.ERROR, 
		5);
	/**
		Indicates that a plug-in has been detected when none was expected
	 */
	public static final PlugInSlotStatus UNEXPECTED = new PlugInSlotStatus(
		"Unexpected", 
		"A plug-in has been detected when one was not expected", 
		Icons.ERROR, 
		6);
	/**
		Indicates that a plug-in has been detected that is not supported for this slot
	 */
	public static final PlugInSlotStatus INCOMPATIBLE = new PlugInSlotStatus(
		"Incompatible", 
		"A plug-in type that is not supported for the slot has been detected", 
		Icons.ERROR, 
		7);
	
	
	
	/**
		A user friendly description of the slot status
	 */
	private final String description;
	
	/**
		Slot status enumeration codec
	 */
	public static final EnumCodec slotStatusType = new EnumCodec(
		"slot status",
		PlugInSlotStatus.class,
		new StandardEncodingFactory());

	
	/**
	 * Constructs a slot status enum value with an empty description.
	 *
	 * @param name     the name of the value (used in enum map)
	 * @param code     the code of the value (used in enum map)
	 */
	private PlugInSlotStatus(String name, int code, byte dummy) 
	{
		// The byte argument is never read; it only gives this constructor a signature distinct
		// from the two-argument one that delegates here. Such values get an empty description and
		// the ERROR style.
		this(name,"", Icons.ERROR,  code);
	}
	
	/**
	 * Constructs a slot status enum value.
	 *
	 * @param name     the name of the value (used in enum map)
	 * @param description     a description of the slot status
	 * @param type     the type category
	 * @param code     the code of the value (used in enum map)
	 */
	private PlugInSlotStatus(String name, String description, Icons type, int code) 
	{
		// Only the style's key reaches the base enum. forCode looks values up by this code, so
		// each constant above carries its own code, 0 to 7.
		super(name,code,type.getIcon());
		// A description is required, but an empty string is accepted, as the short constructor
		// passes one.
		Preconditions.checkNoNulls(description);
		this.description = description;

	}

	/**
		Gets the slot status in a human friendly format
		
		@return  a description of the plug-in slot status, if available
	 */
	@Override
	public final String getDescription()
	{
		return description;
	}
	
	/**
	 * Returns a PlugInSlotStatus with the assigned code.
	 * 
	 * @param  code  an integer assigned to a PlugInSlotStatus
	 * @return      a PlugInSlotStatus with the assigned code
	 */
	public static PlugInSlotStatus forCode(int code) {
		// The cast holds because the lookup is keyed by this class.
		return (PlugInSlotStatus)EncodedEnum.getEnumerationEntry(PlugInSlotStatus.class, code);
	}

	/**
	 * Package-private entry point for values with no description; they always use the ERROR style.
	 */
	PlugInSlotStatus(String name, int code)
	{
		this(name, code, (byte) 0);
	}
}
