/*
 * Main application window: a fixed-size frame whose content pane holds a tool bar at the top and a
 * central panel. That panel shows one view at a time in its center and an optional footer at the
 * bottom. The title is rebuilt from an optional subtitle, the application name and a breadcrumb
 * path whenever any of them changes. create stores the built frame in a static field that
 * getInstance returns. The argument checks are active only when assertions are enabled for this
 * class; saved bounds arrive through onChange(BoundsHolder) and are written back when the window
 * closes.
 */
package unnamed;

import wmt.common.framework.Controller;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

public final class MainFrame extends JFrame implements ApplicationFrame, wmt.common.framework.ModelListener, wmt.common.framework.ChangeListener {
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private Component currentView = null;
  private String subtitle = null;
  /**
   * Starts empty rather than null, so updateTitle can loop over it before any view has been shown.
   */
  private String[] path = new String[0];
  private ControllerSession activeController = null;
  private static MainFrame instance;
  private final ToolBarModel frameModel;
  private static boolean assertionsDisabled;
  private static Class ownerClass;

  public static MainFrame create(ToolBarModel frameModel) {
    // Each call replaces the frame that getInstance returns.
    return instance = new MainFrame(frameModel);
  }

  private MainFrame(ToolBarModel frameModel) {
    this.frameModel = frameModel;
    updateTitle();
    setName("MainFrame");
    // Clicking close neither hides nor disposes the frame; any reaction comes from window
    // listeners, such as the one onChange(BoundsHolder) adds.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    setSize(796, 596);
    wmt.common.gui.utilities.PortalLookAndFeel.applyStyle((JComponent)getContentPane());
    setIconImage(wmt.common.gui.utilities.Icons.load(this, wmt.common.app.AppInfo.getIconPath()).getImage());
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(contentPanel, "Center");
  }

  public final void startController(Controller ctl) {
    // Only one controller session may be started; a second call fails the assertion when
    // assertions are on.
    if (assertionsDisabled || activeController == null) {
      activeController = new ControllerSession(this, ctl);
      activeController.start();
      return;
    }
    else {
      throw new AssertionError();
    }
  }

  public final void addToolBar(JToolBar toolBar) {
    if (assertionsDisabled || toolBar != null) {
      getContentPane().add(toolBar, "North");
      return;
    }
    else {
      throw new AssertionError();
    }
  }

  public final void addFooter(Component component) {
    if (assertionsDisabled || component != null) {
      contentPanel.add(component, "South");
      return;
    }
    else {
      throw new AssertionError();
    }
  }

  public final void showView(Component view, String[] strings, ToolItem[] toolItems) {
    if (assertionsDisabled || view != null) {
      // Showing the current view again skips the swap and only updates the path, the tool items
      // and the title.
      if (view != currentView) {
        contentPanel.invalidate();
        if (currentView != null) {
          contentPanel.remove(currentView);
        }
        contentPanel.add(view, "Center");
        contentPanel.validate();
        contentPanel.repaint();
        requestFocus();
        currentView = view;
      }
      // strings becomes the breadcrumb path, and updateTitle reads its length, so it must not be
      // null.
      if (assertionsDisabled || strings != null) {
        path = strings;
        setToolItems(toolItems);
        updateTitle();
        return;
      }
      else {
        throw new AssertionError();
      }
    }
    else {
      throw new AssertionError();
    }
  }

  public final void setToolItems(ToolItem[] toolItems) {
    frameModel.setItems(toolItems);
  }

  public final void removeView(Component view) {
    if (assertionsDisabled || view != null) {
      // Removing a view that is not the current one does nothing.
      if (currentView != null && view == currentView) {
        contentPanel.remove(currentView);
        contentPanel.validate();
        currentView = null;
      }
      return;
    }
    else {
      throw new AssertionError();
    }
  }

  public final void showWindow(Window window) {
    if (assertionsDisabled || window != null) {
      wmt.common.gui.utilities.WindowUtilities.center(window);
      window.setVisible(true);
      // A state of 0 is Frame.NORMAL, which restores a frame that was iconified.
      if (window instanceof Frame) {
        ((Frame)window).setState(0);
      }
      return;
    }
    else {
      throw new AssertionError();
    }
  }

  public final void hideWindow(Window window) {
    if (assertionsDisabled || window != null) {
      window.setVisible(false);
      return;
    }
    else {
      throw new AssertionError();
    }
  }

  public final void setSubtitle(String string) {
    if (assertionsDisabled || string != null) {
      subtitle = string;
      updateTitle();
      return;
    }
    else {
      throw new AssertionError();
    }
  }

  /** The unit protection's description (the terminal and which unit it is) is the subtitle. */
  public final void setDescription(String description) {
    setSubtitle(description);
  }

  public static JFrame getInstance() {
    return instance;
  }

  private void updateTitle() {
    StringBuffer buffer = new StringBuffer();
    // For example, subtitle "T1" and path {"A", "B"} give "T1  -  <application name> > A > B".
    if (subtitle != null) {
      buffer.append(subtitle);
      buffer.append("  -  ");
    }
    buffer.append(wmt.common.app.AppInfo.getName());
    for (int i = 0; i < path.length; i++) {
      buffer.append(" > ");
      buffer.append(path[i]);
    }
    setTitle(buffer.toString());
  }

  public final void onChange(ViewModel model) {
    // Only a PathModel change updates the title; all other models are ignored.
    if (model instanceof PathModel) {
      path = ((PathModel)model).getPath();
      updateTitle();
    }
  }

  /** Takes the bounds from the store, and stores them again when the window is closed. */
  public final void onChange(final BoundsHolder bounds) {
    setBounds(bounds.getValue().bounds);
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) {
        // The bounds are read when the window closes, not when the listener is added.
        bounds.setValue(new RectangleKey(0, getBounds()));
      }
    });
  }

  static {
    Class type;
    if ((type = ownerClass) == null) {
      type = (ownerClass = new MainFrame[0].getClass().getComponentType());
    }
    // When assertions are disabled, every "assertionsDisabled ||" check passes without testing its
    // argument.
    assertionsDisabled = !type.desiredAssertionStatus();
  }
}
