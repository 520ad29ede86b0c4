/*
 * Holds a four-byte IPv4 address as serializable state. It is written and read as a type byte of 3
 * followed by the four raw bytes. Equality compares the contents of the address arrays, and
 * toString renders dotted decimal.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class IpV4Instance extends SerializableState {
	protected byte[] address = null;

	public IpV4Instance() {
		this.address = new byte[4];
	}

	public IpV4Instance(byte[] address) {
		if (address.length == 4) {
			this.address = address;
		} else {
			System.out.println("Error: InstanceIpV4 constructed with length of " + address.length + ", length should be " + 4);
		}
	}

	/**
	 * Writes five bytes in all: the type tag 3, then the address bytes in order; readState expects
	 * exactly this layout.
	 */
	final void writeState(DataOutputStream stream) throws IOException {
		DataOutputStream output = stream;
		stream.writeByte(3);

		for (int i = 0; i < 4; ++i) {
			output.writeByte(this.address[i]);
		}

	}

	/**
	 * Any leading byte other than 3 throws IOException before the address is touched; on success a
	 * fresh four-byte array replaces the old one.
	 */
	void readState(DataInputStream input) throws IOException {
		int configType;
		if ((configType = input.readByte()) != 3) {
			throw new IOException(" Wrong Instance TYPE " + configType + " received by InstanceIpV4 ");
		} else {
			this.address = new byte[4];

			for (int i = 0; i < 4; ++i) {
				this.address[i] = (byte) input.readByte();
			}

		}
	}

	public final boolean isEmptyState() {
		return false;
	}

	public String toString() {
		String result = "";

		// Each byte is masked with 0xFF so it prints unsigned, e.g. stored byte -64 prints as 192,
		// giving text such as 192.168.0.1.
		for (int i = 0; i < 4; ++i) {
			if (i > 0) {
				result = result + ".";
			}

			result = result + (this.address[i] & 0xFF);
		}

		return result;
	}

	public boolean equals(Object o) {
		boolean result;
		IpV4Instance other;
		if (this == o) {
			result = true;
		} else if (!(o instanceof IpV4Instance)) {
			result = false;
		} else if (!Arrays.equals(this.address, (other = (IpV4Instance) o).address)) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	/**
	 * A constant value keeps hashCode consistent with the content-based equals, since equal
	 * addresses always share it.
	 */
	public int hashCode() {
		return 4;
	}
}
