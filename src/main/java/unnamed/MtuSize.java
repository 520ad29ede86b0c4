/*
 * Two fixed MTU size constants, each with a display name and a code passed to EncodedEnum.
 */
package unnamed;

/**
* An enumeration of MTU size
**/
public final class MtuSize
extends EncodedEnum
{
	public static final MtuSize MTU_900 = new MtuSize("MTU 900", 1);
	public static final MtuSize MTU_1500 = new MtuSize("MTU 1500", 2);
	private MtuSize(String name, int code)
	{
		super(name, code);
	}
}
