/*
 * Reads a name field of at most 30 bytes, stopping early after a zero byte.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class NameField extends InstanceOid
{
	final void readState(DataInputStream is) throws IOException
	{
		this.bytes = new byte[30];
		for (int i = 0; i < 30; ++i)
		{
			bytes[i] = is.readByte();
			// The zero byte is stored before the loop stops; the rest of the 30-byte array stays
			// zero.
			if (bytes[i] == 0x00) break;
		}
	}
}
