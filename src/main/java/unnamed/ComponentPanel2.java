/*
 * Builds a read-only problems table for one scope and wraps it in a panel. Filtered
 * software-problem rows are merged with RowModel.create's rows and keyed through
 * StatusColumnModel. The result is shown in three columns; the suggestion column gets a
 * ProblemActionDispatcher built over the same combined table.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public final class ComponentPanel2 implements PanelProvider {
    
    private final Scope environment;
    private ContainerPanel mainPanel = new ContainerPanel(new BorderLayout());
    
    public ComponentPanel2(final Scope environment) {
        
        this.environment = environment;
        
        // The STATUS column is derived from the problem's STATE through ObjectConverter, and the
        // PROBLEM column's label is taken from STATE as well, via AlarmNameExtractor.
        final SettingsBinder problemTable = new SettingsBinder(new CombinedTable(new RowSourceAdapter
                (RowSourceWrapper.wrap(new SoftwareProblemSource(this.environment), new AppliesFilter(this)))));
        problemTable.mapColumn(RowModel.STATUS, SoftwareProblemSource.STATE, new ObjectConverter(this));
        problemTable.setListener(RowModel.PROBLEM, new LabelAccessor(SoftwareProblemSource.STATE, new AlarmNameExtractor(this)));
        
        // The filtered problem rows come first, and RowModel.create's rows for the same scope
        // follow.
        final CompositeCollection cz = new CompositeCollection(new RowSource[] {
                problemTable, RowModel.create(this.environment)
        });
        
        final CombinedTable dd = new CombinedTable(new StatusColumnModel(environment, cz, SoftwareProblemSource.KEY));
        
        final ProblemActionDispatcher d = new ProblemActionDispatcher(this, dd);
        
        final ColumnTablePanel cy = new ColumnTablePanel(null, true, -1);
        
        {
            // Unlike the other two headers, this one is a fixed literal and is not passed through
            // Localizer.
            final TextColumn c = new TextColumn("Component", StatusColumnModel.falseConstant, false);
            c.setWidth(10, false);
            cy.addColumn(c);
        }
        cy.addColumn(new TextColumn(Localizer.translate("COMMON_PROBLEM"), RowModel.PROBLEM, false));
        cy.addColumn(new HtmlLinkCell(Localizer.translate("COMMON_SUGGESTION"), SoftwareProblemSource.SUGGESTION, d));
        // The preferred height of 70 keeps the table short by default; the CENTER slot of the
        // BorderLayout still lets it grow with the panel.
        cy.getComponent().setPreferredSize(new Dimension(10, 70));
        // Row selection and focus are both turned off, so the table only displays rows.
        cy.getTable().setRowSelectionAllowed(false);
        cy.getTable().setFocusable(false);
        cy.setDataSource(dd);
        
        this.mainPanel.add(cy.getComponent(), BorderLayout.CENTER);
        
    }
    
    /**
     * Returns the same panel on every call; all of its content was built once in the constructor.
     */
    public final JPanel getPanel() {
        return this.mainPanel;
    }
    
}
