package wmt.common.framework;

import unnamed.EncodedEnum;

/**
 * A comparison mode: a code and its name (ComparisonModeFactory makes those of codes no constant names).
 */
final class ComparisonMode extends EncodedEnum {
    ComparisonMode(String name, int code) {
        super(name, code);
    }
}
