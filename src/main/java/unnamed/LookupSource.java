package unnamed;

// provides primary and secondary lookup values from an argument source
public interface LookupSource {

    // create the primary lookup value
    public IntPair createPrimary(ArgumentSource source);

    // create the secondary lookup value
    public IntPair createSecondary(ArgumentSource source);
}
