/*
 * Formats a long as a decimal with a given number of digits after the point, so the value shown is
 * l divided by 10 to the power i. Plain notation is used when the leading digit's exponent is -6
 * or more and i is positive, and scientific notation otherwise. The digits are written from the
 * right into a char array, and the point, zeros and sign are placed around them.
 */
package unnamed;

final class NumberFormatter2 {

  private NumberFormatter2() {
  }

  static String formatFixed(long l, int i) {
    boolean negative = l < 0L;
    if (negative) {
      l = -l;
    }
    // Zero with scale 0 to 6 gives fixed text such as "0.00" for scale 2. Other scales give "0E"
    // and the negated scale, so 7 gives "0E-7", -2 gives "0E+2", and Integer.MIN_VALUE, whose
    // negation overflows, gets its digits written out.
    if (l == 0L) {
      switch (i) {
        case 0:
          return "0";

        case 1:
          return "0.0";

        case 2:
          return "0.00";

        case 3:
          return "0.000";

        case 4:
          return "0.0000";

        case 5:
          return "0.00000";

        case 6:
          return "0.000000";

        default:
          break;
      }
      StringBuffer stringbuffer = new StringBuffer();
      if (i < 0) {
        stringbuffer.append("0E+");
      } else {
        stringbuffer.append("0E");
      }
      stringbuffer
          .append(((i != Integer.MIN_VALUE) ? Integer.toString(-i) : ("2147483648")));
      return stringbuffer.toString();
    }
    // The digits fill the array from index 17 downward, and j ends at the first digit. The
    // exponent is that of the leading digit: 12345 at scale 2 has 5 digits, so the exponent is 5 -
    // 2 - 1 = 2.
    char ac[] = new char[19];
    int j = 18;
    long remaining = l;
    do {
      long before = remaining;
      remaining /= 10L;
      ac[--j] = (char) ('0' + (before - remaining * 10L));
    } while (remaining != 0L);
    long exponent = 18L - j - i - 1L;
    if (i == 0) {
      if (negative) {
        ac[--j] = '-';
      }
      return new String(ac, j, 18 - j);
    }
    // With a non-negative exponent, the digits after the leading exponent + 1 move one place right
    // to make room for the point. For 12345 at scale 2, "45" moves and the result is "123.45".
    if (i > 0 && exponent >= -6L) {
      if (exponent >= 0L) {
        int k = j + (int) exponent;
        for (int pos = 17; pos >= k; pos--) {
          ac[pos + 1] = ac[pos];
        }

        ac[++k] = '.';
        if (negative) {
          ac[--j] = '-';
        }
        return new String(ac, j, 18 - j + 1);
      }
      // Adds -exponent - 1 zeros after the point.
      for (int k = 2; (long) k < -exponent + 1L; k++) {
        ac[--j] = '0';
      }

      // For 5 at scale 3 the exponent is -3, so two zeros are added, then the point and a leading
      // zero, giving "0.005".
      ac[--j] = '.';
      ac[--j] = '0';
      if (negative) {
        ac[--j] = '-';
      }
      return new String(ac, j, 18 - j);
    }
    // Scientific form: the first digit, then a point and the rest if there are more digits, then E
    // and a signed exponent. For example, 12 at scale 10 gives "1.2E-9", 12 at scale -3 gives
    // "1.2E+4", and 5 at scale 10 gives "5E-10".
    int first = j;
    j++;
    StringBuffer text = new StringBuffer(34 - j);
    if (negative) {
      text.append('-');
    }
    if (18 - j >= 1) {
      text.append(ac[first]);
      text.append('.');
      text.append(ac, first + 1, 18 - first - 1);
    } else {
      text.append(ac, first, 18 - first);
    }
    text.append('E');
    if (exponent > 0L) {
      text.append('+');
    }
    text.append(Long.toString(exponent));
    return text.toString();
  }

  static {
    int[] digitCounts = {-1, -1, 31, 19, 15, 13, 11, 11, 10, 9, 9, 8, 8, 8, 8, 7, 7, 7, 7, 7, 7, 7, 6, 6, 6, 6,
        6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 5};
    int[] powers = {Integer.MIN_VALUE, 1162261467, 1073741824, 1220703125, 362797056, 1977326743, 1073741824,
        387420489, 1000000000, 214358881, 429981696, 815730721, 1475789056, 170859375, 268435456, 410338673,
        612220032, 893871739, 1280000000, 1801088541, 113379904, 148035889, 191102976, 244140625, 308915776,
        387420489, 481890304, 594823321, 729000000, 887503681, 1073741824, 1291467969, 1544804416, 1838265625,
        60466176};
  }

}
