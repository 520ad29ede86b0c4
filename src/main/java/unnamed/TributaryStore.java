package unnamed;

import wmt.common.framework.TransmissionRate;

/**
 * The tributaries' settings a settings command reads into and writes from: how many tributaries
 * there are, and the one type they all take.
 */
public interface TributaryStore
{
    int getTributaryCount();

    void setTributaryCount(int count);

    TransmissionRate getTributaryType();

    void setTributaryType(TransmissionRate type);
}
