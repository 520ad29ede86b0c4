package unnamed;

/**
 * Utility encapsulating a host address and port number.
 */
public final class IpAddress
{
    private RemoteService address;
    private int port;
    private int octet0;
    private int octet1;
    private int octet2;
    private int octet3;
    private int octet4;
    private int octet5;
    
    
    /**
     * Constructor.
     */
    public IpAddress(final Packet value)
    {
        // The packet must hold at least six bytes: four address bytes, then the port's high and
        // low bytes.
        final int data[] = parseBytes(value.getData());
        final int address[] = { data[0], data[1], data[2], data[3] };
        this.address = new RemoteService(address);
        this.port = combinePort(data[4], data[5]);
    }


    /**
     * Constructor.
     */
    public IpAddress(final String value)
    {
        final int data[] = parseDotString(value);
        final int address[] = {data[0], data[1], data[2], data[3]};
        this.address = new RemoteService(address);
        this.port = combinePort(data[4], data[5]);
    }
    
    
    /**
     * Constructor.
     */
    public IpAddress(final RemoteService hostAddress, final int portNumber)
    {
        this.address = new RemoteService(hostAddress.getOctets());
        final int octets[] = this.address.getOctets();
        this.octet0 = octets[0];
        this.octet1 = octets[1];
        this.octet2 = octets[2];
        this.octet3 = octets[3];
        
        // The port is split into high and low bytes, e.g. 8080 gives 31 and 8080 - 7936 = 144.
        if (portNumber < 256)
        {
            this.octet4 = 0;
            this.octet5 = portNumber;
        }
        else
        {
            this.octet4 = portNumber / 256;
            this.octet5 = portNumber - (this.octet4 << 8);
        }
        
        this.port = portNumber;
    }
    
    
    /**
     * Gets address portion of identifier.
     * 
     * @return IP address
     */
    public final RemoteService getAddress()
    {
        return address;
    }
    
    
    /**
     * Gets port component of identifer.
     * 
     * @return port number.
     */
    public final int getPort()
    {
        return port;
    }
    
    
    /**
     * Combines two octets into a single port value.
     * 
     * @param highByte first byte.
     * @param lowByte second byte.
     */
    private static int combinePort(
        final int highByte, 
        final int lowByte)
    {
        // High byte first, e.g. 31 and 144 give 7936 + 144 = 8080.
        return (highByte << 8) + lowByte;
    }
    
    
    /**
     * Parses a set of bytes octets into an array of six integer octets.
     * 
     * @param data raw bytes to parse.
     * 
     * @return bitwise-interpreted integer octet array.
     */
    private int[] parseBytes(final byte data[])
    {
        final int[] parsed = new int[data.length];
        
        for (int i = 0; i < parsed.length; i++)
        {
            // Masking turns signed bytes into 0-255, e.g. byte -64 becomes 192. Bytes beyond the
            // sixth are converted, but only the first six are stored in the octet fields.
            parsed[i] = (int)data[i] & 0xFF;
        }
        
        octet0 = parsed[0];
        octet1 = parsed[1];
        octet2 = parsed[2];
        octet3 = parsed[3];
        octet4 = parsed[4];
        octet5 = parsed[5];
        return parsed;
    }
    
    
    /**
     * Interprets a dotted decimal string as a group of octets, which are then
     * assigned to the private member fields. Results in no thrown checked
     * exceptions.
     * 
     * @param dotString text to interpret.
     * 
     * @return assigned octets.
     */
    private int[] parseDotString(final String dotString)
    {
        final int[] octetsArray;
        int beginIdx;
        int dotIdx;
        int octets;
        
        if (dotString == null)
        {
            throw new NullPointerException("Dot string cannot be null!");
        }
        
        octetsArray = 
        new int[] {
            0, 0, 0, 0, 0, 0
        };
        octets = 0;
        beginIdx = 0;
        try
        {
            do
            {
                // A segment without a following dot is the last one. Six parts leave octets at 5
                // here. Fewer parts break earlier, and seven or more end the loop at 6.
                if ((dotIdx = dotString.indexOf('.', beginIdx)) == -1)
                {
                    octetsArray[octets] = 
                        Integer.parseInt(
                            dotString.substring(beginIdx, dotString.length()));
                    break;
                }
                octetsArray[octets] = 
                    Integer.parseInt(dotString.substring(beginIdx, dotIdx));
                octets++;
                beginIdx = dotIdx + 1;
            }
            while (octets < 6);
        }
        catch (final NumberFormatException nfe)
        {
            // A non-numeric or empty segment, e.g. from "1..2", is reported with the whole string.
            throw new IllegalArgumentException(new StringBuffer().append(
                "Bad format found in dot string. ").append(dotString).toString());
        }
        
        if (octets != 5)
        {
            throw new IllegalArgumentException("There must be six octets!");
        }
        
        octet0 = octetsArray[0];
        octet1 = octetsArray[1];
        octet2 = octetsArray[2];
        octet3 = octetsArray[3];
        octet4 = octetsArray[4];
        octet5 = octetsArray[5];
        return octetsArray;
    }
    
    
    /**
     * Debug text.
     */
    public final String toString()
    {
        return new StringBuffer().append(address.toString()).append(" ").append(
            String.valueOf(port)).toString();
    }
    
    
    /**
     * Checks whether the address is 0.0.0.0.
     * 
     * @return true if identifies as zero, false otherwise.
     */
    public final boolean isZero()
    {
        // Only the address is compared; the port is ignored.
        return address.equals(new RemoteService("0.0.0.0"));
    }
    
    
    /**
     * Unpacks six integer octets as a group of six bytes.
     * 
     * @return the raw bytes.
     */
    public final byte[] toBytes()
    {
        final int intBytes[] = {octet0, octet1, octet2, octet3, octet4, octet5};
        final byte bytes[] = new byte[intBytes.length];
        
        for (int i = 0; i < intBytes.length; i++)
        {
            // The narrowing cast keeps the low eight bits, so 192 becomes byte -64.
            bytes[i] = (byte)intBytes[i];
        }
        
        return bytes;
    }
    
}
