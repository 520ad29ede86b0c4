package unnamed;

/**
 * A view that is shown for one model at a time: bind hands it the model to show and edit.
 */
public interface BindablePanel extends ViewProvider, PanelProvider {

    void bind(Object model);

    /** Its view, which is a panel. */
    default javax.swing.JPanel getPanel() {
        return (javax.swing.JPanel) getView();
    }
}
