/*
 * Puts a labelled timezone combo box in a panel. Once init supplies an accessor, it attaches a
 * clock sync listener to the combo and binds the accessor to a time zone updater, both built
 * around this panel.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Timezone-specific fields grouped into one panel.
 * @see TimeZoneUpdater
 */
public final class TimezonePanel implements ComponentSource2 {
  private final Binder2 listenerBinder = new Binder2();
  private final ContainerPanel panel = new ContainerPanel();
  TimezoneComboBox zoneCombo = new TimezoneComboBox(MainFrame.getInstance());
  Accessor context;
  
  public TimezonePanel() {
    panel.setLayout(new BorderLayout());
    panel.add(new JLabel("Timezone:"), BorderLayout.WEST);
    // Added without a constraint, so BorderLayout places the combo in the center, where it takes
    // the space left after the label.
    panel.add(zoneCombo);
  }

  /**
   * Call this before using the panel.
   */
  public final void init(Accessor context) {
    this.context = context;
    zoneCombo.addChangeHandler(new ClockSyncListener(this));
    listenerBinder.bind(context, panel, new TimeZoneUpdater(this));
  }
  
  public final JComponent getComponent() {
    return panel;
  }
}
