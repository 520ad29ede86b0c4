/*
 * Static string helpers: padding, pluralizing, hex conversion in both directions, parsing of
 * decimal byte lists, removal of repeated blocks of lines, line flattening and wrapping, and HTML
 * conversion. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class TextUtil {
  private TextUtil() {
  }

  public static String padLeft(String text, int totalLength, char padString) {
    return pad(text, totalLength, padString, true);
  }

  /**
   * Prepends diff copies of the pad character; for example, "7" with length 3 and '0' gives "007".
   * Text already at least totalLength long comes back unchanged.
   */
  public static String pad(String text, int totalLength, char padString, boolean leftPad) {
    if (text.length() >= totalLength) {
      return text;
    }

    int diff = totalLength - text.length();

    assert diff > 0;

    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < diff; ++i) {
      buffer.append(padString);
    }
    buffer.append(text);

    return buffer.toString();
  }

  public static String stringOrDefault(Object object, String defaultText) {
    if (object == null) {
      return defaultText;
    } else {
      return object.toString();
    }
  }

  /**
   * Only a count of exactly 1 keeps the singular, so 0 and negative counts also get "s".
   */
  public static String pluralize(long count, String string) {
    if (count == 1) {
      return string;
    }

    return string + "s";
  }

  /**
   * Each byte becomes two lowercase hex digits, separated by spaces; {10, -1} gives "0a ff",
   * because the mask turns -1 into 255.
   */
  public static String toHex(byte[] bytes) {
    StringBuffer buffer = new StringBuffer();

    for (int i = 0; i < bytes.length; ++i) {
      if (i != 0) {
        buffer.append(" ");
      }
      byte b = bytes[i];
      int x = b & 0xff;
      buffer.append(pad(new BigInteger("" + x).toString(16), 2, '0', true));
    }

    return buffer.toString();
  }

  /**
   * Tokens are split on whitespace and each is parsed as hex, then cast to byte, so "ff" becomes
   * -1.
   */
  public static byte[] parseHexBytes(String body) {
    StringTokenizer tok = new StringTokenizer(body);

    byte[] bytes = new byte[tok.countTokens()];

    for (int i = 0; i < bytes.length; ++i) {
      bytes[i] = (byte) Integer.parseInt(tok.nextToken(), 16);
    }

    return bytes;
  }

  /**
   * Reads fixed two-character pairs; "0aff" gives {10, -1}. An odd trailing character is not read.
   */
  public static byte[] hexToBytes(String body) {
    byte[] bytes = new byte[body.length() / 2];

    for (int i = 0; i < bytes.length; ++i) {
      bytes[i] = (byte) Integer.parseInt(body.substring(i << 1, (i << 1) + 2), 16);
    }

    return bytes;
  }

  /**
   * A block is a run of non-empty lines closed by an empty string, which stays in the block. Later
   * copies of a block are dropped: ["a", "", "b", "", "a", ""] gives ["a", "", "b", ""]. Empty
   * strings outside any block are dropped, and lines after the last empty string are not output.
   */
  public static String[] removeDuplicateBlocks(String[] input) {
    List uniques = new ArrayList();

    List unique = new ArrayList();
    List result = new ArrayList();
    for (int i = 0; i < input.length; ++i) {
      if (input[i].equals("")) {
        if (unique.size() > 0) {
          unique.add(input[i]);
          if (uniques.size() == 0) {
            uniques.add(unique.toArray(new String[unique.size()]));
          } else if (!containsBlock(uniques, unique)) {
            uniques.add(unique.toArray(new String[unique.size()]));
          }
          unique.clear();
        }
      } else {
        unique.add(input[i]);
      }
    }
    for (int i = 0; i < uniques.size(); ++i) {
      String[] lines = (String[]) uniques.get(i);
      for (int j = 0; j < lines.length; ++j) {
        result.add(lines[j]);
      }
    }

    return (String[]) result.toArray(new String[result.size()]);
  }

  /**
   * A stored block matches when it has the same length and every line is equal, position by
   * position.
   */
  private static boolean containsBlock(List list, List target) {
    String[] targets = (String[]) target.toArray(new String[target.size()]);
    for (int i = 0; i < list.size(); ++i) {
      String[] candidate = (String[]) list.get(i);
      if (candidate.length == targets.length) {
        boolean mismatch = false;
        for (int j = 0; j < candidate.length; j++) {
          if (!targets[j].equals(candidate[j])) {
            mismatch = true;
          }
        }
        if (!mismatch) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Upper-cases only the first character; an empty string is returned as is.
   */
  public static String capitalize(String str) {
    if (str.length() == 0) {
      return str;
    }

    return new StringBuffer()
        .append(str.substring(0, 1).toUpperCase())
        .append(str.substring(1, str.length()))
        .toString();
  }

  /**
   * Empty lines disappear, because StringTokenizer skips empty tokens; "a\n\nb" gives "a b".
   */
  public static String flattenLines(Object aObject) {
    if (aObject == null) {
      return null;
    }
    StringBuffer vBuf = new StringBuffer();
    StringTokenizer vStrTok = new StringTokenizer(aObject.toString(), "\n");
    while (vStrTok.hasMoreTokens()) {
      vBuf.append(vStrTok.nextToken()).append(" ");
    }
    return vBuf.toString().trim();
  }

  public static String wrap(String src, int maxWidth) {
    final int lineWidth = 60;
    final String whitespace = "\t\n ";
    // Delimiters come back as their own one-character tokens, so spaces, tabs and newlines stay
    // part of the text being measured.
    StringTokenizer tokens = new StringTokenizer(src, whitespace, true);
    StringBuffer result = new StringBuffer();
    StringBuffer currentLine = new StringBuffer();
    while (tokens.hasMoreTokens()) {
      String token = tokens.nextToken();
      // A token longer than 60 characters starts a new line of its own, after the pending line is
      // flushed.
      if (token.length() > lineWidth) {
        if (currentLine.length() > 0) {
          result.append(currentLine.toString().trim()).append("\n");
        }
        currentLine = new StringBuffer(token);
        continue;
      }
      // When a token would push the line past 60 characters, the line is emitted trimmed and the
      // token starts the next one.
      if (currentLine.length() + token.length() > lineWidth) {
        result.append(currentLine.toString().trim()).append("\n");
        currentLine = new StringBuffer(token);
        continue;
      }
      currentLine.append(token);
      // A newline token ends the current line at once.
      if (token.endsWith("\n")) {
        result.append(currentLine.toString().trim()).append("\n");
        currentLine = new StringBuffer();
      }
    }
    result.append(currentLine.toString().trim());
    return result.toString();
  }

  /**
   * Null returns null. Newlines become <br> and each tab one &nbsp;; other HTML characters pass
   * through unescaped.
   */
  public static String toHtml(String text) {
    if (text == null) {
      return null;
    }
    String html = text.replaceAll("\n", "<br>");
    html = html.replaceAll("\t", "&nbsp;");
    return "<html>" + html + "</html>";
  }

  /**
   * The number of bytes is one plus the separators (':' or ','), not counting the last character;
   * "1,2,3" gives 3 and "1,2," gives 2.
   */
  public static byte[] parseByteList(String text) {
    int bytes = 1;
    for (int i = 0; i < text.length() - 1; ++i) {
      final char c = text.charAt(i);
      if (c == ':' || c == ',') {
        ++bytes;
      }
    }

    final byte[] output = new byte[bytes];
    int index = 0;
    int lastIndex = 0;

    for (int i = 0; i < text.length(); ++i) {
      final char c = text.charAt(i);
      if (c == ':' || c == ',') {
        output[index++] = parseByte(text, lastIndex, i);
        lastIndex = i + 1;
      }
    }

    // Parses the part after the last separator, unless the text ended with a separator.
    if (lastIndex != text.length()) {
      output[index++] = parseByte(text, lastIndex, text.length());
    }

    assert index == output.length;

    return output;
  }

  /**
   * Accepts an optional leading '-' and then decimal digits only; any other character throws
   * NumberFormatException. The cast keeps the low eight bits, so "300" gives 44; an empty segment
   * gives 0.
   */
  private static byte parseByte(String text, int begin, int end) {
    int b = 0;
    int m = 1;

    if (text.charAt(begin) == '-') {
      ++begin;
      m = -1;
    }

    for (int i = begin; i < end; ++i) {
      char c = text.charAt(i);

      if (c < '0' || c > '9') {
        throw new NumberFormatException(text);
      }

      b = b * 10 + c - '0';
    }

    return (byte) (b * m);
  }

  /**
   * Keeps the text after the last dot of the class name, so a nested class keeps its Outer$Inner
   * form.
   */
  public static String simpleClassName(Object value) {
    if (value == null) {
      return "null";
    }
    String s = value.getClass().getName();
    int index = s.lastIndexOf('.');
    if (index == -1) {
      return s;
    }
    return s.substring(index + 1);
  }

  /**
   * The login-name encoding of BaseModelProvider.loadBytes (CommandSink.setStringValue, which no
   * screen calls): the terminal maker's own encoding, not made here (see PasswordEncoder).
   */
  public static String translate(String table, String text) {
    throw new UnsupportedOperationException("no login name encoding");
  }
}
