/*
 * Renders every list cell with one reused panel holding a name label, a note label and an icon
 * label. For a ValidatedValue, the icon reflects the first validity check result. Icons are
 * installed per Severity through setIconFor, with a separate default for values that have no
 * results. Each call also sets the panel's tooltip, accessible description and selection
 * background.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import wmt.common.framework.TextIconDisplayable;
import wmt.common.framework.ValidatedValue;
import wmt.common.framework.VcSet;
import wmt.common.framework.Severity;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ValidatedValueRenderer extends JPanel implements ListCellRenderer{

	public ValidatedValueRenderer(){
		nameLabel = new JLabel();
		noteLabel = new JLabel();
		iconLabel = new JLabel();
		iconsByType = new HashMap();
		setLayout(new ColumnLayout());
		add(nameLabel, new GridConstraints(0, 0).insets(new Insets(0, 2, 0, 6)).stretch().build());
		add(iconLabel, GridConstraints.create(1, 0, 1, 2, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 2)));
		add(noteLabel, new GridConstraints(0, 1).insets(new Insets(0, 2, 0, 0)).build());
		nameLabel.setFont(PortalLookAndFeel.getDefaultFont());
		noteLabel.setFont(PortalLookAndFeel.getSmallFont());
		noteLabel.setForeground(PortalLookAndFeel.getColor("SecondaryOne"));
		// The note label stays hidden until setLabels receives a non-null note.
		noteLabel.setVisible(false);
	}

	public final void setDefaultIcon(Icon icon){
		defaultIcon = icon;
	}

	public final void setIconFor(Severity type, Icon icon){
		Preconditions.checkNoNulls(type, icon);
		// This is only an assertion. With assertions off, a second icon for the same type replaces
		// the first.
		assert !iconsByType.containsKey(type);
		iconsByType.put(type, icon);
	}

	public final Component getListCellRendererComponent(JList list, Object obj, int i, boolean isSelected, boolean cellHasFocus){
		if(obj instanceof ValidatedValue) {
			if(obj instanceof TextIconDisplayable) {
				TextIconDisplayable displayable = (TextIconDisplayable)obj;
				// When the displayable hides its text, both labels are blanked, but its icon still
				// appears on the name label.
				if(displayable.displayText()) {
					setLabels(displayable.toString(), displayable.getNote());
					nameLabel.setText(displayable.toString());
				} else {
					setLabels("", null);
				}
				nameLabel.setIcon(displayable.getIcon());
			} else {
				setLabels(obj.toString(), null);
				nameLabel.setIcon(null);
			}
			VcSet vcr = ((ValidatedValue)obj).getValidityCheckResult();
			Icon icon;
			// An empty result set shows the default icon. Otherwise the icon installed for the
			// first result's type is used, which is null if none was installed.
			if(vcr.isEmpty())
				icon = defaultIcon;
			else
				icon = (Icon)iconsByType.get(vcr.first().getType());
			// With assertions enabled, a missing icon fails here and names the type. With them
			// off, the icon label is cleared.
			assert icon != null : (new StringBuffer()).append("ValidityCheckResultType ").append(vcr.first().getType()).append(" not installed!").toString();
			iconLabel.setIcon(icon);
			// The tooltip goes on this panel, so each painted cell shows the description of its
			// own results.
			setToolTip(this, obj);
		} else {
			// Values that are not ValidatedValue get blank text and no validity icon.
			setLabels("", null);
			iconLabel.setIcon(null);
		}
		AccessibleContext accessible = getAccessibleContext();
		String s;
		if(obj instanceof ValidatedValue) {
			VcSet vcr = ((ValidatedValue)obj).getValidityCheckResult();
			// This produces, for example, "ValidatedValue 42, " followed by the result set's text.
			s = (new StringBuffer()).append("ValidatedValue ").append(obj.toString()).append(", ").append(vcr.toString()).toString();
		} else {
			s = "NonValidatedValue";
		}
		accessible.setAccessibleDescription(s);
		// The background follows selection only; the index and cellHasFocus are not used.
		if(isSelected)
			setBackground(PortalLookAndFeel.getColor("PrimaryTwo"));
		else
			setBackground(PortalLookAndFeel.getColor("SecondaryThree"));
		return this;
	}

	/**
	 * The note label keeps its own enabled state.
	 */
	public final void setEnabled(boolean flag){
		super.setEnabled(flag);
		nameLabel.setEnabled(flag);
		iconLabel.setEnabled(flag);
	}

	private void setLabels(String name, String note){
		nameLabel.setText(name);
		noteLabel.setText(note);
		noteLabel.setVisible(note != null);
	}

	public static void setToolTip(JComponent comp, Object obj){
		String s = null;
		// If describe throws, there is no tooltip, and an empty description counts as none. Either
		// way setToolTipText(null) removes the tooltip.
		if(obj instanceof ValidatedValue)
			try{
				s = ((ValidatedValue)obj).getValidityCheckResult().describe();
			}
			catch(Exception exception) {}
		if(s != null && s.length() == 0)
			s = null;
		comp.setToolTipText(s);
	}

	private final JLabel nameLabel;
	private final JLabel noteLabel;
	private final JLabel iconLabel;
	private final Map iconsByType;
	private Icon defaultIcon;
}
