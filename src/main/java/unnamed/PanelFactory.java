package unnamed;

/**
 * Builds an Operation for the given root scope.
 */
public interface PanelFactory {
    public Operation create(Scope rootContext);

    /** A plain panel to frame one of several sub-views in. */
    static javax.swing.JPanel newPanel() {
        return new javax.swing.JPanel();
    }
}
