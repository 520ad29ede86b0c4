package unnamed;

/**
 * What a diagram is asked to show stressed: the circuits that have an end it applies to.
 */
public interface Presenter
{
    boolean appliesForCircuitHighlight(CircuitConnectable end, NodeConfig settings);
}
