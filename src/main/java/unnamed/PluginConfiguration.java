package unnamed;

/**
 * A plug-in's configuration as PluginCommand writes it: its content is the address that goes into
 * the terminal's IPS_ADDRESS object (an IP_ADDRESS of four octets), or null when it has none.
 */
public interface PluginConfiguration
{
    RemoteService getContent();
}
