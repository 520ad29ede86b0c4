package portal.diagnostics.ethernet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An Ethernet MAC address: six bytes, written as hex pairs with ':' or '-' between them
 * ("00:1A:2B:3C:4D:5E") or as twelve hex digits. Text of another form is refused
 * (IllegalArgumentException).
 */
public final class MacAddress
{
   /** The characters that may stand between the bytes. */
   public static final Set SEPARATORS = Collections.unmodifiableSet(new HashSet(Arrays.asList(new Character[] {
      Character.valueOf(':'), Character.valueOf('-')})));

   private final byte[] bytes = new byte[6];

   public MacAddress(String text)
   {
      String[] parts = text.trim().split("[:-]", -1);
      if (parts.length == 1 && parts[0].length() == 12)
      {
         parts = new String[6];
         for (int i = 0; i < 6; i++)
            parts[i] = text.trim().substring(2 * i, 2 * i + 2);
      }
      if (parts.length != 6)
         throw new IllegalArgumentException("Not a MAC address: " + text);
      for (int i = 0; i < 6; i++)
      {
         if (parts[i].length() < 1 || parts[i].length() > 2)
            throw new IllegalArgumentException("Not a MAC address: " + text);
         bytes[i] = (byte) Integer.parseInt(parts[i], 16);
      }
   }

   public String toString()
   {
      StringBuilder text = new StringBuilder();
      for (int i = 0; i < bytes.length; i++)
         text.append(i == 0 ? "" : ":").append(String.format("%02X", Integer.valueOf(bytes[i] & 0xff)));
      return text.toString();
   }
}
