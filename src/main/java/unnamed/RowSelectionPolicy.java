package unnamed;

/** Which ODU rows a channel has while its ODUs are not paired: none, the channel has no partner. */
final class RowSelectionPolicy {
    int getRowCount() {
        return 0;
    }
}
