package wmt.common.components;

/**
 * Adapts a TributaryView to a CellAccessor.
 * 
 */
final class DelegatingModelAdapter implements CellAccessor {
    
    private TributaryView delegate;
    
    /**
     * Creates a new DelegatingModelAdapter object.
     *
     * @param delegate view
     */
    DelegatingModelAdapter(final TributaryView delegate) {
        this.delegate = delegate;
    }
    
    /**
     * getCellValue.
     *
     * @param row row
     * @param column column
     * @return a {@link java.lang.Object} Object
     */
    public Object getCellValue(final int row, final int column) {
        return delegate.getCellValue(row, column);
    }

    /**
     * {@inheritDoc}.
     */
    public void setCellValue(final Object value, final int row, final int column) {
        delegate.setCellValue(value, row, column);
    }

    /**
     * {@inheritDoc}.
     */
    public boolean isCellEditable(final int row, final int column) {
        
        // Every cell is reported editable without asking the delegate, so any cell edit reaches
        // the delegate's setCellValue.
        return true;
    }

}
