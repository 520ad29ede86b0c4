package unnamed;

import wmt.common.framework.TransmissionRate;

/**
 * The tributaries' settings a settings command reads into and writes from: how many tributaries
 * there are, the one type they all take, and each one's name, commissioned state and mapping.
 */
public interface TributaryStore
{
    int getTributaryCount();

    void setTributaryCount(int count);

    TransmissionRate getTributaryType();

    void setTributaryType(TransmissionRate type);

    /** The name the tributary table (TributaryConfigTable) reads the type by. */
    default TransmissionRate getCurrentSetting()
    {
        return getTributaryType();
    }

    /** A copy of each tributary's settings, tributary 1 first. */
    TributaryRecord[] copyTributaries();

    void setTributaries(TributaryRecord[] tributaries);
}
