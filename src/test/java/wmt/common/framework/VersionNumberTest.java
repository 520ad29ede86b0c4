/*
 * Checks that segments compare as numbers (1.10 above 1.9, 1.02 equal to 1.2), that 1.2 ranks
 * below 1.2.0, and that versions differing only after '#' are compatible when compared with 3.
 */
package wmt.common.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VersionNumberTest {

    @Test
    void segmentsCompareAsNumbersAndTheShorterRanksLowerOnATie() {
        assertTrue(new VersionNumber("1.10").compareTo(new VersionNumber("1.9")) > 0);
        assertTrue(new VersionNumber("1.2").compareTo(new VersionNumber("1.2.0")) < 0);
        assertEquals(new VersionNumber("1.2"), new VersionNumber("1.02"));
        assertTrue(new VersionNumber("4.1.2#7").isCompatibleWith(new VersionNumber("4.1.2#9"), 3));
    }
}
