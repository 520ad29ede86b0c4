package wmt.common.framework;

/**
 * A state of the modem, known by its name.
 */
public interface ModemState {

    String getName();
}
