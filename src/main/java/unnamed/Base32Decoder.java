/*
 * Decodes a string written in a 32-symbol alphabet of the digits 2 to 9 and uppercase letters into
 * bytes. Each character is looked up as a 5-bit group, the groups are joined into one bit string,
 * and that string is cut into 8-bit bytes from the left. Bits left over after the last full byte
 * are dropped, and any character outside the table makes the whole call return null.
 */
package unnamed;

import java.util.HashMap;

public final class Base32Decoder
{
    /**
     * Keys are one-character strings, uppercase only, and values are 5-character binary strings,
     * so "Z" maps to "11111"; lowercase letters, spaces or padding find no entry.
     */
    private static final HashMap alphabetBits;

    static
    {
        char[] ca= {'2','3','4','5','6','7','8','9','A','B','C','D','E',
            'F','G','H','J','K','L','M','N','P','Q','R','S','T',
            'U','V','W','X','Y','Z'};

        alphabetBits= new HashMap();
        alphabetBits.put("2", "00000");
        alphabetBits.put("3", "00001");
        alphabetBits.put("4", "00010");
        alphabetBits.put("5", "00011");
        alphabetBits.put("6", "00100");
        alphabetBits.put("7", "00101");
        alphabetBits.put("8", "00110");
        alphabetBits.put("9", "00111");
        alphabetBits.put("A", "01000");
        alphabetBits.put("B", "01001");
        alphabetBits.put("C", "01010");
        alphabetBits.put("D", "01011");
        alphabetBits.put("E", "01100");
        alphabetBits.put("F", "01101");
        alphabetBits.put("G", "01110");
        alphabetBits.put("H", "01111");
        alphabetBits.put("J", "10000");
        alphabetBits.put("K", "10001");
        alphabetBits.put("L", "10010");
        alphabetBits.put("M", "10011");
        alphabetBits.put("N", "10100");
        alphabetBits.put("P", "10101");
        alphabetBits.put("Q", "10110");
        alphabetBits.put("R", "10111");
        alphabetBits.put("S", "11000");
        alphabetBits.put("T", "11001");
        alphabetBits.put("U", "11010");
        alphabetBits.put("V", "11011");
        alphabetBits.put("W", "11100");
        alphabetBits.put("X", "11101");
        alphabetBits.put("Y", "11110");
        alphabetBits.put("Z", "11111");
    }

    public static byte[] decode(String base32String)
    {
        StringBuffer bitString= new StringBuffer();

        for(int i= 0;i < base32String.length();i++)
        {
            String bits= ((String) alphabetBits.get(String.valueOf(base32String.charAt(i))));

            if(bits == null)
                return null;
            else
                bitString.append(new StringBuffer(bits));
        }

        // Integer division drops a partial byte: three characters give 15 bits, so one byte, and
        // the last 7 bits are lost; an empty string gives an empty array.
        byte[] data= new byte[bitString.length() / 8];

        for(int i= 0;i < data.length;i++)
        {
            String dataStr= bitString.substring(0, 8);
            bitString.delete(0, 8);
            // parseInt yields 0 to 255 and the cast wraps values above 127, so "11111000" gives
            // 248, stored as -8.
            data[i]= (byte) Integer.parseInt(dataStr, 2);
        }

        return data;
    }

}
