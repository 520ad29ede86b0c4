package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** The unit kind TerminalModel.getTerminalInfo gives a terminal: its type from the model name, and its slot count. */
class GroupKindTest {
    @Test
    void basicTerminalsAreIdusOthersInusExpandedBeyondTheInusSixSlots() {
        assertSame(GroupKind.SINGLE, GroupKind.of(Status.BASIC, 13));
        assertSame(GroupKind.DOUBLE, GroupKind.of(Status.EXTENDED, 6));
        assertSame(GroupKind.EXPANDED, GroupKind.of(Status.EXTENDED, 7));
    }
}
