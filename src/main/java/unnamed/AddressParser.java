/*
 * Turns text into a VersionNumber and forwards view requests to a TimeRangePanel through its
 * static helpers. Text containing a dot becomes a byte array with one extra trailing zero, and
 * other text is parsed as a single int. Any number-format failure is rethrown as an
 * IllegalArgumentException that names the input.
 */
package unnamed;

import java.awt.Point;
import java.util.StringTokenizer;

public class AddressParser
{
  TimeRangePanel controller;

  public void refreshView() {
    TimeRangePanel.refreshRenderers(controller);
  }
  
  public void reloadView() {
    TimeRangePanel.clearHover(controller);
  }

	public void update() {
    controller.scheduleRefresh();
	}

	public void selectPoint(Point p)
	{
    TimeRangePanel.moveHover(controller, p);
	}

  private AddressParser(TimeRangePanel panel, byte unused)
  {
    controller = panel;
  }

  AddressParser(TimeRangePanel panel)
  {
    this(panel, (byte) 0);
  }

  public AddressParser() {}
  
  public static VersionNumber parseAddress(String s)
  {
    try
    {
      String address = s;
      if (address.indexOf(".") != -1)
        return new VersionNumber(toAddressBytes(address));
      return new VersionNumber(Integer.parseInt(address));
    }
    catch (NumberFormatException e)
    {
      throw new IllegalArgumentException(new StringBuffer().append("Illegal instance '").append(s).append("'").toString());
    }
  }

  private static byte[] toAddressBytes(String s)
  {
    // A trailing dot is rejected here, because StringTokenizer would otherwise drop the empty last
    // part without notice.
    if (s.endsWith("."))
      throw new NumberFormatException();
    StringTokenizer stringtokenizer = new StringTokenizer(s, ".");
    int i = stringtokenizer.countTokens();
    // The array has one slot more than there are tokens, so "1.2.3" gives {1, 2, 3, 0}; each token
    // must fit a signed byte (-128 to 127), or parseByte throws.
    byte bytes[] = new byte[i + 1];
    for (int j = 0; j < i; j++)
      bytes[j] = Byte.parseByte(stringtokenizer.nextToken());

    bytes[bytes.length - 1] = 0;
    return bytes;
  }
}
