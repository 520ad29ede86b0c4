/*
 * A column Marker that holds a maximum string length and whether blank text is allowed.
 */
package unnamed;

public final class StringColumnInfo
implements Marker {
    private final int _maxStringLength;
    private final boolean _allowBlank;

    public StringColumnInfo(int maxStringLength) {
        this(maxStringLength, false);
    }

    public StringColumnInfo(int maxStringLength, boolean allowBlank) {
        // The check for a non-negative length only runs when assertions are enabled.
        assert maxStringLength >= 0;
        this._allowBlank = allowBlank;
        this._maxStringLength = maxStringLength;
    }

    public final int getMaxStringLength() {
        return this._maxStringLength;
    }

    public final boolean allowBlank() {
        return this._allowBlank;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StringColumnInfo)) {
            return false;
        }
        StringColumnInfo stringColumnInfo = (StringColumnInfo)object;
        // Equality and the hash code depend only on the maximum length, so two infos with the same
        // length but different allowBlank flags are equal.
        if (this._maxStringLength != stringColumnInfo._maxStringLength) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this._maxStringLength;
    }
}
