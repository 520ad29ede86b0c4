/*
 * Static text helpers: HTML escaping of &, < and >, newline-to-break conversion, null and blank
 * checks, digit counting and zero padding.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HtmlUtils
{
  private static final CharTextPair[] ESCAPES = {
    new CharTextPair('&', "&amp;"), 
    new CharTextPair('<', "&lt;"), 
    new CharTextPair('>', "&gt;") };
  
  public static String nullToEmpty(String str)
  {
    if (str == null) {
      return "";
    }
    return str;
  }
  
  /**
   * Only &, < and > are escaped and quotes pass through, e.g. "a<b" becomes "a&lt;b"; null text
   * throws.
   */
  public static String escapeHtml(String text)
  {
    CharTextPair[] set = ESCAPES;
    String t = text;
    // The lookup map is rebuilt from ESCAPES on each call; characters without an entry are copied
    // unchanged.
    Map mappings = new HashMap();
    StringBuffer sb = new StringBuffer();
    
    CharTextPair[] arr$ = set;int len$ = arr$.length;
    for (int i$ = 0; i$ < len$; i$++)
    {
      CharTextPair ee = arr$[i$];
      mappings.put(Character.valueOf(ee.code), ee.text);
    }
    for (int i = 0; i < t.length(); i++)
    {
      char c = t.charAt(i);
      String rep = (String)mappings.get(Character.valueOf(c));
      if (rep == null) {
        sb.append(c);
      } else {
        sb.append(rep);
      }
    }
    return sb.toString();
  }
  
  public static boolean isNotBlank(String s)
  {
    // Whitespace-only text counts as blank, so "  " gives false here and true in isBlank.
    return (s != null) && (s.trim().length() != 0);
  }
  
  public static boolean isBlank(String s)
  {
    return (s == null) || (s.trim().length() == 0);
  }
  
  public static String toHtmlLines(String msg)
  {
    String html = escapeHtml(msg);
    // For example "a<b\nc" becomes "a&lt;b<br>c"; escaping runs first so the inserted tags are not
    // escaped.
    String lines = html.replaceAll("\n", "<br>");
    return lines;
  }
  
  public static Integer digitCount(long v)
  {
    long n = v;
    // Counts the digits of the magnitude: -123 is negated once and gives 3, and 0 skips the loop
    // and gives 1.
    while (n != 0L)
    {
      if (n >= 0L) {
        return Integer.valueOf(String.valueOf(n).length());
      }
      n = -n;
    }
    return Integer.valueOf(1);
  }
  
  public static String padLeft(char pad, String input, int addDigits)
  {
    StringBuffer b = new StringBuffer();
    // Prepends '0' until the text is two characters long, so "7" becomes "07" and longer input is
    // returned unchanged.
    for (int i = 0; i < 2 - input.length(); i++) {
      b.append('0');
    }
    b.append(input);
    return b.toString();
  }
}
