/*
 * Draws lines between component panels that belong to the same Ethernet VLAN port set, and hides
 * panels that belong to none. For each port set, every pair of visible, connectable panels is
 * joined once. The line ends are the best point of the first AnchorEntry matching the panel's
 * owner, or a default point from LinkRenderer. Each port set that draws at least one line takes
 * the next colour from LinkRenderer.colorFor.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

public final class ConnectionRenderer implements Renderer
{
  private final EthernetType model;
  
  public ConnectionRenderer(final EthernetType model) {
    super();
    this.model = model;
  }
  
  @Override
  public final void paint(final JPanel component, final Graphics2D g2d, final Point point, final ComponentPanel[] array, final List list) {
    int n = 0;
    for (final EthernetVlanPortSet ethernetVlanPortSet : this.model.getComponents()) {
      final EthernetVlanPortSet set = ethernetVlanPortSet;
      boolean colored = false;
      for (int i = 0; i < array.length; ++i) {
        final ComponentPanel componentPanel = array[i];
        if (componentPanel.isContainerVisible() && isConnectable(set, componentPanel)) {
          final Point anchor = this.findAnchor(component, list, componentPanel);
          // Starting j at i + 1 draws each pair once and never links a panel to itself; three
          // matching panels give three lines.
          for (int j = i + 1; j < array.length; ++j) {
            final ComponentPanel other = array[j];
            if (other.isContainerVisible() && isConnectable(set, other)) {
              final Point otherAnchor = this.findAnchor(component, list, other);
              // each port set gets its own colour, picked once it has a link to draw
              if (!colored) {
                g2d.setColor(LinkRenderer.colorFor(n++, component));
                colored = true;
              }
              LinkRenderer.drawLine(g2d, anchor, otherAnchor, componentPanel.getOwner().getPortChannel().getLinkStyle());
            }
          }
        }
      }
    }
  }
  
  /**
   * A panel stays visible only when its owner is active and some port set accepts it; paint skips
   * every hidden panel.
   */
  @Override
  public final void setItems(final ComponentPanel[] array) {
    for (final ComponentPanel componentPanel : array) {
      boolean visible = false;
      if (componentPanel.isOwnerActive()) {
        for (final EthernetVlanPortSet ethernetVlanPortSet : this.model.getComponents()) {
          if (isConnectable(ethernetVlanPortSet, componentPanel)) {
            visible = true;
          }
        }
      }
      componentPanel.setContainerVisible(visible);
    }
  }
  
  /**
   * Falls back to LinkRenderer.anchorPoint when no entry matches or the found point is null.
   */
  private Point findAnchor(final JPanel component, final List list, final ComponentPanel componentPanel) {
    AnchorEntry anchorEntry = null;
    Point point = null;
    final Iterator<AnchorEntry> iterator = (Iterator<AnchorEntry>)list.iterator();
    while (iterator.hasNext()) {
      anchorEntry = iterator.next();
      if (anchorEntry.matches(componentPanel.getOwner())) {
        point = new GridPathFinder(anchorEntry.getCells()).findBestPoint();
        break;
      }
    }
    if (point == null) {
      return LinkRenderer.anchorPoint(component, componentPanel);
    }
    return point;
  }
  
  /**
   * Aggregation channels never connect; otherwise the port set is indexed by channel code minus
   * one, so code 3 checks index 2.
   */
  private static boolean isConnectable(final EthernetVlanPortSet ethernetVlanPortSet, final ComponentPanel componentPanel) {
    final PortChannel channel;
    if ((channel = componentPanel.getOwner().getPortChannel()).isAggregation()) {
      return false;
    }
    return ethernetVlanPortSet.isPortSet(channel.getCode() - 1);
  }
}
