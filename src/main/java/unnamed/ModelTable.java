package unnamed;

/**
 * What the circuit diagram highlights while a connectable is selected.
 */
public interface ModelTable extends Presenter {
}
