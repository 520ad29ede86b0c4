package unnamed;

/**
 * Active circuit facility.
 */
public interface CircuitSource extends wmt.common.framework.ServiceInterface {
    /**
     * Get the number of circuits.
     *
     * @return circuit count
     */
    int getCount();

    /**
     * Check if this component is enabled.
     *
     * @return if this component is enabled
     */
    boolean isEnabled();

    /**
     * Get the specified circuit.
     *
     * @param circuitId circuit identifier
     * @return specified circuit
     */
    CircuitItem findCircuit(String circuitId);
}
