/*
 * Holds an IP address, a terminal name and a site name for one label. Each static setter changes
 * one part and rewrites the label text.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

final class TerminalInfo
{
  final JLabel label = new JLabel();
  String ipAddress;
  String terminalName;
  String siteName;

  public TerminalInfo()
  {
    // Each part starts as "---", but the label stays empty until the first setter calls
    // updateText.
    this.ipAddress = "---";
    this.terminalName = "---";
    this.siteName = "---";

    label.setName("TerminalNameLabel");
    label.setToolTipText("IP Address  /  Terminal Name  /  Site Name");
  }

  final void updateText()
  {
    // Parts are joined by "  /  ". After only setTerminalName(info, "T1") the text reads "---  /
    // T1  /  ---". A null part shows as "null".
    this.label.setText(
      new StringBuffer()
      .append(this.ipAddress)
      .append("  /  ")
      .append(this.terminalName)
      .append("  /  ")
      .append(this.siteName)
      .toString());
  }

  static void setTerminalName(TerminalInfo info, String s)
  {
    info.terminalName = s;
    info.updateText();
  }

  static void setSiteName(TerminalInfo info, String s)
  {
    info.siteName = s;
    info.updateText();
  }

  static void setIpAddress(TerminalInfo info, String s)
  {
    info.ipAddress = s;
    info.updateText();
  }

  static JComponent getLabel(TerminalInfo info)
  {
    return info.label;
  }
}
