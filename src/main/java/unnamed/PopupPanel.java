package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/*A panel used for displaying its body component in a popup menu.
 */
public class PopupPanel {
	JPanel panel;

	PopupTrigger wrapper;

	/**
	 * Created on the first openPopup and null until then, which is why the hide methods check for
	 * it.
	 */
	JPopupMenu popupMenu;

	JComponent bodyComponent;

	private JComponent alignComponent;

	/**
	 * When true, the popup's vertical offset uses the trigger's height even if it aligns to
	 * another component.
	 */
	private boolean alignToWrapper;

	/**
	 * Creates a PopupPanel from the specified name and panel body.
	 * 
	 * @param name the title of the trigger
	 * @param comp the component to place inside the popup panel
	 */
	public PopupPanel(String name, JComponent comp) {
		this(name, comp, null);
	}

	/**
	 * Creates a new PopupPanel from the specified comp.
	 */
	public PopupPanel(JComponent comp, JComponent alignedComponent, boolean flag) {
		this(null, comp, alignedComponent, true);
	}

	/**
	 * Creates a new PopupPanel from the specified comp.
	 */
	public PopupPanel(JComponent comp, JComponent alignedComponent) {
		this(null, comp, alignedComponent, false);
	}

	/*
	 * Creates a new PopupPanel with the specified title and body.
	 */
	public PopupPanel(String name, JComponent comp, JComponent aligned) {
		this(name, comp, aligned, false);
	}

	/*
	 * Creates a new PopupPanel that displays aligned with the specified
	 * component.
	 */
	private PopupPanel(String title, JComponent comp, JComponent aligned,
			boolean alignWithBody) {
		this.panel = new JPanel();

		this.bodyComponent = comp;

		this.alignComponent = aligned;

		this.alignToWrapper = alignWithBody;
		this.wrapper = new PopupTrigger(title);

		this.wrapper.setListener(new PopupToggleListener(this));

		// Configure layout
		this.panel.add(this.bodyComponent, "Center");
	}

	/**
	 * Hide this panel if it is visible.
	 * 
	 * @param comp not used
	 */
	public final void hideIfVisible(Component comp) {
		if (this.popupMenu == null) {
			return;
		}

		if (this.popupMenu.isVisible() == false) {
			return;
		}

		this.popupMenu.setVisible(false);
	}

	/**
	 * Sizes the popup and positions it below the aligned component, or above
	 * it when there is not enough room below.
	 */
	public final void showPopup() {
		// Reconfigure the popup frame.
		this.popupMenu.pack();

		// Aligns to the given component, or to the trigger when none was given.
		JComponent component = this.alignComponent != null ? this.alignComponent
				: this.wrapper.getComponent();

		// Place panel according to boundaries
		Point location = new Point(0, ((this.alignToWrapper ? this.wrapper.getComponent()
				: component).getHeight()));
		// The point starts at the bottom-left corner of the chosen component and is converted to
		// screen coordinates. Only the vertical position is adjusted below.
		SwingUtilities.convertPointToScreen(location, component);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		Dimension size = this.panel.getMinimumSize();
		Dimension minimumSize = size;
		size = new Dimension(Math.max(size.width, minimumSize.width), Math.max(
				size.height, minimumSize.height));

		// Example: screen height 1000, location.y 900, component height 20, popup height 300.
		// Since 1200 exceeds 1000 and tmp is 580, the popup moves above the component.
		if (location.y + size.height > screenSize.height) {
			// Panel is cropped vertically. get the length on top of parent
			// to see if panel fits fine when drawn above parent component.

			int tmp = location.y - component.getHeight() - size.height;
			// When it fits neither way, the larger side wins. For example, with location.y 500,
			// height 20 and popup 700, tmp is -220. Room above is 480 and below is 500, so it
			// stays below with height 500.
			if (tmp < 0) {
				if (location.y - component.getHeight() <= screenSize.height
						- location.y) {
					// More room below, keep the position and crop to the
					// bottom of the screen
					size.height = screenSize.height - location.y;
				} else {
					// More room above, shrink to that room and move the
					// window above the component
					size.height = location.y - component.getHeight();
					location.y = location.y - component.getHeight() - size.height;
				}
			} else {
				location.y = tmp;
			}
		}

		// Apply position and size
		this.popupMenu.setLocation(location);
		this.popupMenu.setSize(size);
	}

	/**
	 * Hides the popup panel if it is visible.
	 */
	public final void hidePopup() {
		if (this.popupMenu == null) {
			return;
		}

		this.popupMenu.setEnabled(false);
		this.popupMenu.setVisible(false);
	}

	/**
	 * Returns the component that opens the popup.
	 * 
	 * @return the trigger component
	 */
	public final JComponent getContent() {
		return this.wrapper.getComponent();
	}

	/**
	 * Sets the mnemonic of the trigger to 'l'.
	 * 
	 * @param key not used
	 */
	public final void onKeyTyped(char key) {
		this.wrapper.setMnemonic('l');
	}

	/**
	 * Sets the enabled flag for the component.
	 * 
	 * @param flag true to enable the component, false to disable
	 */
	public final void setContentEnabled(boolean flag) {
		this.wrapper.getComponent().setEnabled(flag);
	}

	// Other names callers use for the trigger's members and for hidePopup.
	public final JComponent getComponent() {
		return getContent();
	}

	public final void setEnabled(boolean flag) {
		setContentEnabled(flag);
	}

	public final void reset() {
		hidePopup();
	}

	public final void update() {
		hidePopup();
	}

	public final void refresh() {
		hidePopup();
	}

	/**
	 * Creates the popup on first use, shows it and focuses its default
	 * component.
	 */
	final void openPopup() {
		// The menu and its layout are built only once, on the first open.
		if (this.popupMenu == null) {
			this.popupMenu = new JPopupMenu();
			this.popupMenu.add(this.panel);
			this.panel.setLayout(new ResizeLayout(this));
		}
		// Must run after the menu exists, since showPopup uses popupMenu without a null check, and
		// before it is made visible.
		this.showPopup();
		this.popupMenu.setInvoker(this.wrapper.getComponent());
		this.popupMenu.setVisible(true);
		// The default focus component inside the panel gets focus once the menu is showing.
		Window window = SwingUtilities.getWindowAncestor(this.popupMenu);
		Component defaultComponent = window.getFocusTraversalPolicy()
				.getDefaultComponent(this.panel);
		if (defaultComponent != null) {
			defaultComponent.requestFocus();
		}
	}

	/**
	 * Indicates if the popup is currently showing.
	 * 
	 * @return true if the popup exists and is visible
	 */
	final boolean isPopupVisible() {
		return this.popupMenu != null && this.popupMenu.isVisible();
	}

	  /**
	   * Returns a "round" unit scale that is greater or equal to the input maximum
	   * value.
	   * 
	   * @param max
	   *          the current maximum value
	   * 
	   * @return a nice round scale value that is greater than or equal to the max
	   *         value
	   */
	  public static double roundedScale(double max) {
	    // Zero stays zero, negative inputs mirror the positive result, and anything below 1
	    // becomes 1.
	    if (max == 0.0) {
	      return 0.0;
	    }

	    if (max < 0) {
	      return -roundedScale(-max);
	    }

	    if (max < 1.0) {
	      return 1.0;
	    }

	    // Round value to nearest power of base
	    double exponent = Math.max(0.0, LogScale.exponent(max));
	    // Rounding absorbs floating error in exp so that an exact power compares equal to max.
	    double logStrategy = Math.round(Math.exp(exponent * LogScale.LN_BASE));
	    if (max != logStrategy) {
	      double ratio = max / logStrategy;
	      // Just above a power, the scale is 1.5 times it. For example, with logStrategy 100, max
	      // 120 gives 150.
	      if (ratio < 1.5) {
	        return Math.round(logStrategy * 1.5);
	      }
	    }
	    // Otherwise the result is the next multiple of the power. For example, with logStrategy
	    // 100, max 230 gives 300 and max 100 gives 100.
	    return Math.round(Math.ceil(max / logStrategy) * logStrategy);
	  }

	public PopupPanel() {
		
	}
}
