package unnamed;

// provides primary and secondary lookup values from an argument source
public interface LookupSource {

    // create the primary lookup value
    public IntPair createPrimary(ArgumentSource source);

    // create the secondary lookup value
    public IntPair createSecondary(ArgumentSource source);

    // the cell of a port's primary panel
    default IntPair getPrimaryCell(ArgumentSource source) {
        return createPrimary(source);
    }

    // the cell of a port's secondary panel
    default IntPair getSecondaryCell(ArgumentSource source) {
        return createSecondary(source);
    }
}
