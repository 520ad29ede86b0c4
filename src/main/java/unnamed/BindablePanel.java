package unnamed;

/**
 * A view that is shown for one model at a time: bind hands it the model to show and edit.
 */
public interface BindablePanel extends ViewProvider {

    void bind(Object model);
}
