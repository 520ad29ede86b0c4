package wmt.common.components;

/**
 * A component that can be started and stopped.
 */
public interface Activatable
{

    /**
     * Begins activity; PortSettingsPanel passes this on to its current table.
     */
    void start();
    
    void stop();
}
