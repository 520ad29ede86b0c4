package unnamed;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A label that is drawn with an icon on the left side to indicate a status
 * using color.
 */
public final class StatusLabel implements ComponentSource2 {
	/**
	 * The light color used when painting this icon.
	 */
	static final Color LIGHT_TEXT = new Color(0x9C7D5D);

	/**
	 * The 'darker' color used when painting this icon.
	 */
	static final Color DARK_TEXT = new Color(0x16E60E).darker();

	/**
	 * The light gray color used when painting this icon.
	 */
	static final Color BACKGROUND = Color.LIGHT_GRAY;

	/** The icon colours of the states: reading (no value yet), on and off. */
	static final Color READING_COLOR = BACKGROUND, ON_COLOR = DARK_TEXT, OFF_COLOR = LIGHT_TEXT;

	  /**
	   * Binds the label to an accessor.
	   */
	  private Binder2 binder;

	  /**
	   * The current text to display as the title for the object.
	   */
	  String titleText;

	  /**
	   * The detail text for this label.
	   */
	  String detailText;

	/**
	 * The label that this entry is displayed with.
	 */
	final JLabel  label;

	/**
	   * The current status color.
	   */
	  Color currentColor = READING_COLOR;

	/**
	 * The icon drawn by this status label.
	 */
	private Icon icon;
	
	/**
	 * Constructs a status indicator that is not bound to an accessor.
	 */
	public StatusLabel() {
		this.binder = new Binder2();
		this.icon = new RoundedStatusIcon(this);
    	// This form starts with empty title and detail text and has no binding.
    	this.titleText = "";
	    this.detailText = "";
	    // The value 2 is SwingConstants.LEFT, the horizontal alignment of the icon and text.
	    this.label = (new JLabel((String) null, icon, 2));
	    this.label.setIconTextGap(2);
	    this.label.setName("boolean");

	    // Fixes the current minimum and preferred sizes as explicit values, so later content
	    // changes do not alter the size used for layout.
	    this.label.setMinimumSize(this.label.getMinimumSize());
	    this.label.setPreferredSize(this.label.getPreferredSize());
	}

	  /**
	   * Constructs a status indicator that is bound to the given accessor.
	   * 
	   * @param accessor the accessor to bind with
	   * @param title    the title text
	   * @param uid      the detail text
	   */
	  public StatusLabel(Accessor accessor, String title,
	      String uid) {
		  this.binder = new Binder2();
		  this.icon = new RoundedStatusIcon(this);
	    this.titleText = title;
	    this.detailText = uid;

	    this.label = (new JLabel((String) null, icon, 2));
	    this.label.setIconTextGap(2);
	    this.label.setName("boolean");

	    this.label.setMinimumSize(this.label.getMinimumSize());
	    this.label.setPreferredSize(this.label.getPreferredSize());

	    // Bound after the label is fully configured; the task receives both this object and the
	    // accessor.
	    this.binder.bind(accessor, this.label,
	        new LabelStateTask(this, accessor));
	  }

	/**
	 * Returns the JLabel component used by this panel.
	 * 
	 * @return the JLabel's component
	 */
	public final JComponent getComponent() {
		return this.label;
	}
}
