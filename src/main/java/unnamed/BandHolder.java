package unnamed;

/**
 * A unit's frequency band as read from the terminal (its ODU Tx band): kept here by the reader
 * and given to those who act on it.
 */
public interface BandHolder
{
    FrequencyBandType getBand();

    void setBand(FrequencyBandType band);
}
