/*
 * Stores a version in four slots of SerializableState. Trailing null or empty slots do not count
 * towards the part count, which is never below one. Constructors fill the slots from four states,
 * from one integer or OID key in slot 0, or from an int array. writeTo and readFrom move the slots
 * through a data stream from slot 3 down to slot 0; writeTo puts a one-byte length in front, which
 * readFrom reads and discards. Part access, toString and compareTo are all bounded by
 * computeLength. toString prints from the highest counted slot down to slot 0, while compareTo
 * works from slot 0 upward.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Represents a variable-length, multi-part version number.
 *
 */
public final class VersionNumber
        implements Comparable
{
    /**
     * Always four slots; slot 0 is the one the single-value constructors fill and the one
     * getPartValue(0) reads.
     */
    private SerializableState[] parts = new SerializableState[]{null,
                                                     null,
                                                     null,
                                                     null};

    public VersionNumber()
    {
        for (int i = parts.length - 1; i >= 0; i--) {
            SerializableState state = new IntegerInstance(0 );

            parts[i] = state;
        }
    }

    public VersionNumber( final SerializableState major,
                          final SerializableState minor,
                          final SerializableState subMinor,
                          final SerializableState build)
    {
        parts[0] = major;
        parts[1] = minor;
        parts[2] = subMinor;
        parts[3] = build;
    }

    /**
     * Only slot 0 carries the value; slots 1 to 3 use the no-argument IntegerInstance constructor.
     */
    public VersionNumber( final int majorAndMinor)
    {
        SerializableState value = new IntegerInstance(majorAndMinor);
        parts[0] = value;

        for (int i = parts.length - 1; i > 0; i--) {
            SerializableState state = new IntegerInstance();

            parts[i] = state;
        }
    }

    public VersionNumber( final int[] nonZeroParts)
    {
        // skip trailing zero parts
        int index;
        // Stops at index 0 even when that element is zero, so {0, 0} keeps one element. An empty
        // array leaves index at -1, and every slot then uses the no-argument IntegerInstance.
        for (index = nonZeroParts.length - 1; index > 0 && nonZeroParts[index] == 0; --index);
        
        for (int i = 0; i < parts.length; i++) {
            SerializableState state;
            if (index >= 0) {
                // Slots are filled from the last kept element backwards. For example, {1, 2, 0}
                // keeps two elements and yields slot 0 = 2, slot 1 = 1, with slots 2 and 3 made by
                // the no-argument constructor.
                state = new IntegerInstance(nonZeroParts[index--]);
            } else
                state = new IntegerInstance();

            parts[i] = state;
        }
    }

    /**
     * Puts the key in slot 0 as an InstanceOid; slots 1 to 3 use the no-argument IntegerInstance.
     */
    public VersionNumber( final byte[] majorKey)
    {
        SerializableState value = new InstanceOid(majorKey);
        parts[0] = value;

        for (int i = parts.length - 1; i > 0; i--) {
            SerializableState state = new IntegerInstance();

            parts[i] = state;
        }
    }

    protected final void readFrom( final DataInputStream stream) throws IOException
    {
        // Discards the length byte that writeTo writes in front of the encoded parts.
        stream.readByte();

        // Slots are read from 3 down to 0, the same order writeTo uses. Type byte 1, 2 or 3
        // selects the part class; any other value throws DecodeException before anything more is
        // read.
        for (int i = parts.length - 1; i >= 0; i--) {
            int instanceType = stream.readByte();

            switch( instanceType)
            {
                case 1: {
                    SerializableState state = new EncodedInstance();
                    parts[i] = state;
                    break;
                }

                case 2: {
                    SerializableState state = new NameField();
                    parts[i] = state;
                    break;
                }

                case 3:
                {
                    FourByteBlock instance = new FourByteBlock();
                    parts[i] = instance;
                    break;
                }
                default:
                {
                    throw new DecodeException(
                            "Unknown instance type (" + instanceType + ")");
                }
            }
            SerializableState state = parts[i];

            state.readState( stream);
        }
    }

    public final void writeTo( final DataOutputStream outputStream) throws IOException
    {
        // The parts are encoded into a buffer first, because their total length has to be written
        // before them.
        final ByteArrayOutputStream output = new ByteArrayOutputStream(128);
        final DataOutputStream dataOut = new DataOutputStream(output);
        for (int i = parts.length - 1; i >= 0; i--) {
            SerializableState state = parts[i];
            state.writeState( dataOut);
        }
        dataOut.flush();
        
        final byte[] encoded = output.toByteArray();
        // writeByte keeps only the low eight bits, so an encoding longer than 255 bytes gets a
        // wrapped length prefix.
        outputStream.writeByte(encoded.length);
        outputStream.write(encoded);
    }

    /**
     * Drops trailing null or empty slots. For example, slots [5, 7, empty, null] give 2. The
     * result is at least 1 even when every slot is empty.
     */
    private int computeLength()
    {
        int length = parts.length;
        
        for (int i = parts.length - 1; i >= 0; --i) {
            if (parts[i] == null || parts[i].isEmptyState())
                --length;
            else
                break;
        }
        return Math.max(1, length);
    }

    /**
     * For a length of 2, the result is slot 1's text, a dot, then slot 0's text.
     */
    public final String toString()
    {
        String result = "";
        int i = Math.max(computeLength(), 1) - 1;

        while ((i >= 0))
        {
            result = result + parts[i].toString();
            if (i > 0) { result = result + ".";}

            i--;
        }

        return result;
    }

    /**
     * The index must be below computeLength, and the slot must hold an IntegerInstance; otherwise
     * IllegalStateException is thrown.
     */
    public final int getPartValue( final int i)
    {
        if ((i < 0) || (i >= computeLength()))
            throw new IllegalArgumentException("partIndex " + i + " is out of range.");

        if ((parts[i] instanceof IntegerInstance)) 
        {
            IntegerInstance instance = (IntegerInstance) parts[i];
            return instance.intValue();
        }
        throw new IllegalStateException("Instance is not an InstanceInt");
    }


    public final SerializableState getPart( final int i)
    {
        if ((i < 0) || (i >= computeLength()))
            throw new IllegalArgumentException("partIndex " + i + " is out of range.");

        return parts[i];
    }

    /**
     * Compares slot by slot with each part's own equals, so a null slot equals only a null slot.
     */
    public final boolean equals( final Object obj)
    {
        if (this == obj) return true;
        if ((obj instanceof VersionNumber)) 
        {
            VersionNumber other = (VersionNumber) obj;
            if (Arrays.equals(parts, other.parts))
                return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance, which agrees with equals whatever the slots hold.
     */
    public final int hashCode()
    {
        int result = 0;

        return result;
    }

    public final int getPartCount()
    {
        return computeLength();
    }


    /**
     * Any other type compares as equal. Slots are compared from 0 up to this object's length, and
     * the first nonzero difference is returned: slot 0 values 3 and 5 give -2. If the other
     * version has fewer counted parts, its getPartValue throws.
     */
    public final int compareTo( final Object obj)
    {
        if (!(obj instanceof VersionNumber)) return 0;
        VersionNumber other = (VersionNumber)obj;

        int len = computeLength();

        for (int i = 0; i < len; i++)
        {
            int diff = getPartValue(i) - other.getPartValue(i);

            if (diff != 0) { return diff;}
        }

        return 0;
    }

}
