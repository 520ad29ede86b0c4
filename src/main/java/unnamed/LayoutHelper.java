/*
 * Static factories for Swing panels with the program's usual 6-pixel gaps: titled sections,
 * single-row grids, two-column form rows and a local-preference label. An instance ties a
 * repeating Swing timer to one component. Ticks go to a TimerTick and a RepaintTimerSwitch is
 * registered as the component's ancestor listener, while the constructor itself does not start the
 * timer.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

public class LayoutHelper
{
    JComponent c;
    Timer timer;
    Runnable repaintTask;

	public LayoutHelper( JComponent component, int delay )
	{
		repaintTask = new RepaintTask(this);

		c = component;

		// Fires every delay milliseconds and repeats until stopped.
		timer = new Timer( delay, new TimerTick(this) );
		timer.setRepeats( true );
		
		c.addAncestorListener( new RepaintTimerSwitch(this) );
	}

	public LayoutHelper()
	{
	}


    public static JPanel createPaddedPanel( )
    {
        return new JPanel( new BorderLayout( 6, 6 ) );
    }

    /**
     * The inner panel fills the outer one's center, so anything placed in it sits inside the
     * titled border with 6 pixels of padding; both are returned as a Pair, outer first.
     */
    public static Pair createTitledPanel( String title )
    {
        JPanel panel = createPaddedPanel();
        JPanel subPanel = createPaddedPanel();

        panel.setBorder( BorderFactory.createTitledBorder( title ) );

        subPanel.setBorder( BorderFactory.createEmptyBorder( 6, 6, 6, 6 ) );
        panel.add( subPanel, BorderLayout.CENTER );

        return Pair.create( panel, subPanel );
    }

    public static JPanel createGridPanel( int rows, int columns )
    {
        return new JPanel( new GridLayout( rows, columns, 6, 6 ) );
    }

    public static JPanel createRow( JComponent ... components )
    {
        // One column per component gives each the same width; with no components the grid has zero
        // columns, which GridLayout accepts because rows is 1.
        JPanel panel = LayoutHelper.createGridPanel( 1, components.length );

        for(JComponent c : components) panel.add( c );

        return panel;
    }
    
    public static JLabel createSettingLabel( Object value )
    {
        JLabel label = new JLabel( Icons.LOCAL_PREFERENCE.getIcon( value, false ) );
        
        label.setToolTipText( "This setting is a " + wmt.common.app.AppInfo.getName() +
                              " preference, and is not sent or stored on the node" );
        
        return label;
    }

    public static JPanel createNorthPanel( JComponent section )
    {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(section, BorderLayout.NORTH);
        return panel;
    }
    
    /** A panel laid out by borders (center, east, ...). */
    public static JPanel createPanel()
    {
        return new JPanel(new BorderLayout());
    }

    public static JPanel createFlowPanel()
    {
        return new JPanel( new ColumnLayout() );
    }
    
    /**
     * The label goes in column 0 and the input in column 1 of row y, so the panel needs a layout
     * that accepts these built constraints.
     */
    public static void addFormRow( JPanel panel, JLabel label, JComponent input, int y  )
    {
        panel.add( label, 
           new GridConstraints(0, y).withInsets( false, false, true, true ).build() );  
        
        panel.add( input, 
            new GridConstraints(1, y).withInsets( false, false, true, true ).build() );
    }

    public static Component createWestPanel( Component section )
    {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(section, BorderLayout.WEST);
        return panel;
    }
}
