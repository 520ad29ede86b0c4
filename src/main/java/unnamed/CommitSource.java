package unnamed;

/**
 * A source of changes that its buttons apply, commit, commit to the radio, or switch to another
 * source.
 */
public interface CommitSource {
    void apply();

    void commit();

    void radioCommit();

    void selectSource(int index);
}
