/*
 * Builds a set of table, event and graph views for each row model and places them as one page in
 * ModelTabs. Selecting a tab shows that model's graph and main view in summaryPanel and its detail
 * tabs in detailPanel. wrap lays out a given component beside the events header and the tabs.
 */
package unnamed;

import java.awt.GridBagLayout;
import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;

public final class ModelOverview
{
    private static final ViewFactory factory = new DefaultViewFactory();
    
    final EventsHeader        events;
    final JPanel    summaryPanel;
    final JPanel    detailPanel;
    
    private Panel   root;
    ModelTabs              tabs;

    /**
     * models and infos are parallel arrays matched by index. infos must be at least as long as
     * models, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public ModelOverview( RowModel[] models, ModelInfo[] infos )
    {
        events  = new EventsHeader();
        
        summaryPanel    = new JPanel( new BorderLayout() );
        detailPanel     = new JPanel( new BorderLayout() );
        root            = new Panel( new BorderLayout() );
        tabs            = new ModelTabs();

        for ( int i = 0; i < models.length; i++ )
        {
            final RowModel  model   = models[ i ];
            final ModelInfo    info    = infos[ i ];

            TableView module;
            // Each model gets three EthernetStatsView instances that differ only in TableOptions
            // and column set. This brief one supplies the tab's module view. The full one below
            // supplies the detail view and carries the actions. The last brief one supplies the
            // builder for the summary tab.
            final EthernetStatsView summary = new EthernetStatsView(
                model,
                ModelSource.forInfo( info ),
                new ViewContext( factory ),
                new TableOptions( false, true, true, ColumnSet.BRIEF )
            );
            module = summary.getRoot();
            
            ModelSource mgr = ModelSource.forInfo( info );

            final EthernetStatsView summaryBody =
                new EthernetStatsView(
                    model,
                    mgr,
                    new ViewContext( factory ),
                    new TableOptions( true, true, false, ColumnSet.FULL )
                );

            // Only the full view gets actions bound; the two brief views are built without any.
            new ActionBinder().bind( mgr.getActions(), this.root, new ActionHandler( this, mgr, summaryBody ) );
            
            TableView detail = summaryBody.getRoot();
            
            final EthernetStatsView details = new EthernetStatsView(
                model,
                ModelSource.forInfo( info ),
                new ViewContext( factory ),
                new TableOptions( false, false, true, ColumnSet.BRIEF )
            );

            // This local tabs shadows the ModelTabs field, so the qualifier in this.tabs below is
            // required to reach the field.
            DetailTabs tabs = new DetailTabs( createEventsView( model ) );
            
            tabs.addTab( Messages.get( "COMMON_SUMMARY" ), new SummaryPanel( details.getBuilder() ) );
            tabs.addTab( Messages.get( "COMMON_EVENTS" ), new EventList( model ) );

            GraphPanel graph =
                new GraphPanel( Messages.get( "COMMON_GRAPH" ) + ":" );
            // The graph gets its own EventsView, separate from the one given to DetailTabs above.
            graph.setView( createEventsView( model ) );

            this.tabs.addTab( new ModelPages( module, detail, tabs, graph ), ModelSource.forInfo( info ) );
        }

        this.tabs.addSelectionListener( new TabSelectionHandler( this ) );
    }
    
    private static EventsView createEventsView( final RowModel model )
    {
        return new EventsView( factory, model, new EventsViewOptions() );
    }
    
    /**
     * Returns a new panel each call, holding the given component, the events header component and
     * the model tabs component.
     */
    public final JComponent wrap( JComponent component )
    {
        Panel result;
        ( result = new Panel( new GridBagLayout() ) ).add( component, new GridConstraints( 0, 0 ).insets( 0, 0, 0, 6 ).anchorNorth().build() );
        result.add( events.getComponent(), new GridConstraints( 1, 0 ).span( 1, 2 ).insets( 1, 0, 0, 0 ).fillVertical().build() );
        result.add( tabs.getComponent(), new GridConstraints( 0, 1 ).insets( 0, 0, 0, 6 ).fillBoth().build() );
        return result;
    }

    public final void refresh()
    {
        tabs.refresh();
    }

    // shows the pages of the selected model in the summary and detail panels
    static void access$800( ModelOverview overview, ModelPages pages )
    {
        // removeAll and add on a displayed container need validate and repaint before the new
        // children are laid out and shown.
        overview.summaryPanel.removeAll();
        overview.summaryPanel.add( pages.getGraph().getComponent(), "North" );
        overview.summaryPanel.add( pages.getMainView(), "Center" );
        overview.summaryPanel.validate();
        overview.summaryPanel.repaint();

        overview.detailPanel.removeAll();
        overview.detailPanel.add( pages.getDetailTabs().getHeader().getComponent(), "North" );
        overview.detailPanel.add( pages.getDetailTabs().getComponent(), "Center" );
        overview.detailPanel.validate();
        overview.detailPanel.repaint();

        // The events header is switched to the same pages last, after both panels are rebuilt.
        overview.events.setPages( pages );
    }
}
