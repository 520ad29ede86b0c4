package portal.core.protocol.commander;

/**
 * A list of port numbers as the terminal's alarm action table holds it: the numbers as text,
 * separated by commas (an empty text is no ports).
 */
public final class PortListCodec
{
    private PortListCodec()
    {
    }

    public static int[] decode(byte[] bytes)
    {
        String text = new String(bytes).trim();
        if (text.length() == 0)
        {
            return new int[0];
        }
        String[] parts = text.split(",");
        int[] ports = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
        {
            ports[i] = Integer.parseInt(parts[i].trim());
        }
        return ports;
    }

    public static byte[] encode(int[] ports)
    {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < ports.length; i++)
        {
            text.append(i == 0 ? "" : ",").append(ports[i]);
        }
        return text.toString().getBytes();
    }
}
