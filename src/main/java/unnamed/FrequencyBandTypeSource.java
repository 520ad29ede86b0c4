package unnamed;

/**
 * Makes the FrequencyBandType entry of a code that no constant names.
 */
final class FrequencyBandTypeSource extends UnknownValueFactory
{
    public EncodedEnum create(String name, int value)
    {
        return new FrequencyBandType(name, value);
    }
}
