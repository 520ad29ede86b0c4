package wmt.common.framework;

/**
 * The source of all modulation settings of a modem (its capacities and their bandwidth and
 * modulation settings); its changes tell the settings have changed.
 */
public interface ModemSettings extends ServiceInterface {
}
