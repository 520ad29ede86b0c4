package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Block whose state is read as exactly four bytes.
 */
public final class FourByteBlock extends IpV4Instance
{
	final void readState(final DataInputStream da) throws IOException
	{
		super.address = new byte[4];

		for(int i=0; i<4; ++i)
		{
			address[i] = da.readByte();
		}
	}
}
