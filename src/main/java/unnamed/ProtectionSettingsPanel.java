/*
 * Shows protection settings as three tabs: Protection Controls for the main service, East for the
 * first service and West for the second. The constructor registers the three services as
 * dependencies and sets up the empty pages. onPrepareService refills every page and renames the
 * East and West tabs from the services' label texts. A service whose model is not valid gets an
 * unavailable label with an icon instead of its component. Callers display the tabbed pane
 * returned by getView, not this object.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridConstraints;

public final class ProtectionSettingsPanel extends ServiceComponentBase implements Displayable
{
	private TitledComponent firstService;
	private TitledComponent secondService;
	private Displayable mainService;
	private JTabbedPane tabs = new JTabbedPane();
	private JPanel protectionPanel = new ContainerPanel();
	private JPanel eastPanel = new ContainerPanel();
	private JPanel westPanel = new ContainerPanel();
	
	
	public 
	ProtectionSettingsPanel( final ServiceDescriptor descriptor,
							 final TitledComponent firstService,
							 final TitledComponent secondService,
							 final Displayable mainService) {
		
	    super( descriptor );
	    this.firstService = firstService;
	    this.secondService = secondService;
	    this.mainService = mainService;
	    
		addServiceDependencies( this.firstService, true );
		addServiceDependencies( this.secondService, true );
		addServiceDependencies( this.mainService );
		
		this.protectionPanel.setLayout( new ColumnLayout() );
		this.eastPanel.setLayout( new ColumnLayout() );
		this.westPanel.setLayout( new ColumnLayout() );
		
		// Each tab page gets a 12-pixel empty border on all sides.
		this.eastPanel.setBorder( BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
		this.westPanel.setBorder( BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
		this.protectionPanel.setBorder( BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
		// The order of the tabs fixes their indexes: 1 is East and 2 is West, which
		// onPrepareService relies on when renaming them.
		this.tabs.addTab( "Protection Controls", this.protectionPanel );
		this.tabs.addTab( "East", this.eastPanel );
		this.tabs.addTab( "West" , this.westPanel );
	}

    /**
     * Rebuilds all three pages from scratch on every call, so content never piles up. The base
     * method runs last, after the pages are rebuilt.
     */
    protected final void onPrepareService()
    {
        this.protectionPanel.removeAll();
        this.eastPanel.removeAll();
        this.westPanel.removeAll();
		
        // ---------- Protection Controls ---------------

        this.protectionPanel.removeAll();
        if( this.mainService.isModelValid() ) {
        	
           // NONE fill keeps the main view at its preferred size in the top-left cell.
           this.protectionPanel.add( this.mainService.getView(),new GridConstraints(
        	          0,0,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0) );

           // Add a filler panel so that the controls stay at the top 
           this.protectionPanel.add( new EmptyPanel(), 
            		         new GridConstraints(1,1,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
            
        } else {
    	  // Full weights give the label's cell the whole page, while NONE fill keeps the label
    	  // itself at the top left.
    	  this.protectionPanel.add( createUnavailableLabel( "Ring" ), 
                                    new GridConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
        }
        
        // ---------- East Controls  ---------------

        String title = this.firstService.getLabelText() + " (East)";

        // A label text such as "Port 1" becomes the tab title "Port 1 (East)"; West follows the
        // same pattern.
        this.tabs.setTitleAt( 1, title );

        this.eastPanel.removeAll();
        if( this.firstService.isModelValid() ) {

            // BOTH fill with full weights stretches the service component over the whole tab.
            this.eastPanel.add( this.firstService.getRenderComponent(),
                            new GridConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        } else {
            this.eastPanel.add( createUnavailableLabel( "Plug-in" ),
                    new GridConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
        }

        // ---------- West Controls  ---------------
        
        title = this.secondService.getLabelText() + " (West)";

        this.tabs.setTitleAt( 2, title );

        this.westPanel.removeAll();
        if( this.secondService.isModelValid() ) {
            this.westPanel.add( this.secondService.getRenderComponent(),
                            new GridConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        } else {
            this.westPanel.add( createUnavailableLabel( "Plug-in" ),
                    new GridConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
        }
        
        super.onPrepareService();
    }

    /**
     * Returns the tabbed pane, which is what callers put on screen.
     */
    public final JComponent getView()
    {
        return this.tabs;
    }

    public final String getTitle()
    {
        return "Protection Settings";
    }

    /**
     * For example, "Ring" gives "Ring system/controls are unavailable." with the unavailable icon.
     */
    private JLabel 
    createUnavailableLabel( final String label )
    {
        JLabel unavailable = new JLabel( label + " system/controls are unavailable." );
        Icons icon = Icons.UNAVAILABLE;

        unavailable.setIcon(icon.getIcon(this, false));

        return unavailable;
    }
}
