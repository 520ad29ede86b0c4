package unnamed;

/**
 * The RSTP settings of a unit's two Ethernet channels under its Ethernet mode, as ChannelRstpPage
 * reads and writes them (with IntMapper's ports per channel).
 */
public interface Mapper
{
    ChannelRstpSetting[] getChannelSettings();

    void setChannelSettings(ChannelRstpSetting[] settings);

    EthernetType getEthernetType();
}
