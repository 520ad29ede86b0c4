/*
 * Supplies launch menu items for the remote services behind a component's physical locations.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Provides menu items that launch the remote viewer for the selected locations.
 */
public final class LaunchMenuProvider
    extends wmt.common.framework.ServiceComponentBase
    implements wmt.common.framework.ServiceInterface, ComponentProvider {
  private final LocationIndex model;
  /**
   * One static listener is shared by all items. The items are told apart only by their action
   * command.
   */
  private static final ActionListener launchListener=new CommandActionListener();

  public LaunchMenuProvider(wmt.common.framework.ServiceDescriptor d,
                            LocationIndex pm) {
    super(d);
    this.model=pm;
    // The index is both a service dependency and a monitored model. Its change callback below is
    // empty, so changes trigger nothing here.
    addServiceDependencies(this.model);
    addMonitoredModel(model);
  }

  protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent e) {
  }

  /**
   * Collects the distinct services in the order of their first matching location, skipping
   * locations that have no service. It makes one item per service and returns an empty array if
   * the model throws.
   */
  public final JComponent[] createComponents( wmt.common.framework.ConfigurableComponent psmi) {
    try {
      wmt.common.framework.PhysicalLocation[] c=psmi.getPhysicalLocations();
      List pl=new ArrayList();

      for (int i=0; i<c.length; i++) {
        wmt.common.framework.PhysicalLocation loc=c[i];
        RemoteService p=this.model.findService(loc.getContext());
        if (p==null) continue;
        if (!pl.contains(p))
          pl.add(p);
      }

      List rv=new ArrayList();
      for (Iterator iter=pl.iterator(); iter.hasNext(); ) {
        RemoteService p = (RemoteService)iter.next();
        rv.add(createLaunchItem(p));
      }

      // The array's runtime type is JMenuItem[], typed as JComponent[].
      return (JComponent[])rv.toArray(new JMenuItem[rv.size()]);
    } catch (wmt.common.framework.ModelException ex) {
      ex.printStackTrace();
      return new JComponent[0];
    }
  }

  public static JMenuItem createLaunchItem(RemoteService r) {
    JMenuItem rv=new JMenuItem("Launch Remote (" + r.toString() + ")");
    rv.addActionListener(launchListener);
    // The action command is the service's toString, the same text that appears inside the item
    // label.
    rv.setActionCommand(r.toString());
    rv.setFont(PortalLookAndFeel.getMenuFont());
    return rv;
  }
}
