package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renders a cell holding an IP address.
 */
public final class IpAddressCellRenderer extends TableCellRendererBase
{
    /**
     * Visual component.
     */
    private final KeyAwarePanel label;
    
    /**
     * Range checker to determine if we should render red text.
     */
    private IntPairPredicate validator = null;
    
    private boolean portalStyled = false;
    

    /**
     * Creates a new <code>IpAddressCellRenderer</code> instance.
     * The flag is not used; portal styling stays off.
     */
    public IpAddressCellRenderer(AddressCondition mapping, boolean shouldSupportKeys)
    {
        // The flag is ignored; this constructor behaves exactly like the single-argument one.
        this(mapping);
        portalStyled = false;
    }
    
    
    /**
     * Creates a new <code>IpAddressCellRenderer</code> instance.
     */
    public IpAddressCellRenderer(AddressCondition mapping)
    {
        super();
        label = new KeyAwarePanel(mapping);
    }
    
    
    /**
     * Sets handler which can check if a column and row contents are acceptible.
     * If they are not, then this it will result in the renderer drawing the
     * data in red.
     */
    public final void setValidator(IntPairPredicate h)
    {
        validator = h;
    }


    public final Component getTableCellRendererComponent(
        JTable tbl,
        Object obj, 
        boolean isSelected,
        boolean hasFocus,
        int row,
        int col)
    {
        String description;
        // The same panel is returned for every cell, so colour, tooltip, background and border are
        // set again on each call.
        if (obj instanceof RemoteService)
        {
            RemoteService o = (RemoteService)obj;
            label.setItem(o);
            // With no validator every value counts as acceptable and is drawn black.
            label.setForeground(
                (validator == null ? true : 
                        validator.test(col, row)) ? 
                            Color.BLACK : Color.RED);
        }
        else
        {
            label.setText("");
            label.setForeground(Color.BLACK);
        }
        
        // This runs after the colour choice, so a non-editable cell is always gray, even when the
        // validator rejected it.
        if (tbl.isCellEditable(row, col))
        {
            label.setToolTipText("(Click or F2 to edit)");
        }
        else
        {
            label.setForeground(Color.GRAY);
            label.setToolTipText("(Not editable)");
        }
        
        if (isSelected)
        {
            label.setBackground(tbl.getSelectionBackground());
        }
        else
        {
            label.setBackground(rowBackground(row, tbl));
        }
        
        if (hasFocus)
        {
            label.setBorder(BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1));
            // A focused editable cell gets the row background back, which replaces the selection
            // background.
            if (tbl.isCellEditable(row, col))
            {
                label.setBackground(rowBackground(row, tbl));
            }
        }
        else
        {
            label.setBorder(null);
        }
        label.getAccessibleContext().setAccessibleDescription(description = new StringBuffer().append("IpAddress ").append(obj).toString());
        if (portalStyled)
            PortalLookAndFeel.applyStyle(label);
        return label;
    }
}
