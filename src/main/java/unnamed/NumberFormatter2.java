package unnamed;

final class NumberFormatter2 {

  private NumberFormatter2() {
  }

  /**
   * Formats l scaled down by 10^i. The result is plain when i >= 0 and the exponent is at least
   * -6, and scientific otherwise. E.g. (12345, 2) gives "123.45", (5, 3) gives "0.005" and (12,
   * -2) gives "1.2E+3".
   */
  static String formatFixed(long l, int i) {
    boolean flag = l < 0L;
    if (flag) {
      l = -l;
    }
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
          .append(((i != 0x80000000) ? Integer.toString(-i) : ("2147483648")));
      return stringbuffer.toString();
    }
    char ac[] = new char[19];
    int j = 18;
    long l1 = l;
    // Digits fill ac leftward from index 17; slot 18 stays free so the point can be inserted by
    // shifting.
    do {
      long l2 = l1;
      l1 /= 10L;
      ac[--j] = (char) ('0' + (l2 - l1 * 10L));
    } while (l1 != 0L);
    // This is the exponent of the leading digit: digit count - 1 - i. For 12345 and i = 2 it is 2.
    long l3 = 18L - j - i - 1L;
    if (i == 0) {
      if (flag) {
        ac[--j] = '-';
      }
      return new String(ac, j, 18 - j);
    }
    if (i > 0 && l3 >= -6L) {
      if (l3 >= 0L) {
        int k = j + (int) l3;
        for (int i1 = 17; i1 >= k; i1--) {
          ac[i1 + 1] = ac[i1];
        }

        ac[++k] = '.';
        if (flag) {
          ac[--j] = '-';
        }
        return new String(ac, j, 18 - j + 1);
      }
      // Adds -l3 - 1 zeros after the point.
      for (int k = 2; (long) k < -l3 + 1L; k++) {
        ac[--j] = '0';
      }

      ac[--j] = '.';
      ac[--j] = '0';
      if (flag) {
        ac[--j] = '-';
      }
      return new String(ac, j, 18 - j);
    }
    int j1 = j;
    j++;
    StringBuffer stringbuffer1 = new StringBuffer(34 - j);
    if (flag) {
      stringbuffer1.append('-');
    }
    if (18 - j >= 1) {
      stringbuffer1.append(ac[j1]);
      stringbuffer1.append('.');
      stringbuffer1.append(ac, j1 + 1, 18 - j1 - 1);
    } else {
      stringbuffer1.append(ac, j1, 18 - j1);
    }
    stringbuffer1.append('E');
    if (l3 > 0L) {
      stringbuffer1.append('+');
    }
    stringbuffer1.append(Long.toString(l3));
    return stringbuffer1.toString();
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
