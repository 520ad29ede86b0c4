package unnamed;

import wmt.common.gui.utilities.Icons;

/**
 * Makes the SntpStatus entry of a code that no constant names (shown with the unknown icon).
 */
final class FallbackFactory extends UnknownValueFactory {
    public final EncodedEnum create(String name, int value) {
        return new SntpStatus(name, value, Icons.UNKNOWN.getIcon(), false);
    }
}
