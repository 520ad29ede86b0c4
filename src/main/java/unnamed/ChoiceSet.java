/*
 * Holds a list of choices together with two flags for how they are shown when not editable. Two
 * sets are equal when both flags match and the choices are equal element by element in the same
 * order. The hash uses only the flags, so equal sets always share a hash.
 */
package unnamed;

import java.util.Arrays;

/**
 * A set of available choices in an application.  Also allows users to indicate whether or not they wish to have these choices visible to end users.
 *
 */
public final class ChoiceSet implements Marker {
    /**
     * Defaults to visible when not editable and not shown as text.
     */
    public ChoiceSet(final Object[] choices) {
        this(choices, true, false);
    }

    public ChoiceSet(final Object[] choices, final boolean isVisibleIfNotEditable, final boolean showAsTextIfNotEditable) {
        Preconditions.checkNoNulls(choices, false);
        _choices = new Object[choices.length];
        // Copies the caller's array, so later writes to that array do not change this set; the
        // elements themselves are shared, not copied.
        System.arraycopy(choices, 0, _choices, 0, choices.length);
        _isVisibleIfNotEditable = isVisibleIfNotEditable;
        _showAsTextIfNotEditable = showAsTextIfNotEditable;
    }

    public final Object[] getChoices() {
        return _choices;
    }

    public final boolean isVisibleIfNotEditable() {
        return _isVisibleIfNotEditable;
    }

    public final boolean isShowAsTextIfNotEditable() {
        return _showAsTextIfNotEditable;
    }

    public final boolean equals(final Object rhs) {
        boolean equals;
        if (this == rhs) {
            equals = true;
        }
        else if (rhs instanceof ChoiceSet) {
            final ChoiceSet that = (ChoiceSet)rhs;
            equals = true;
            if (_isVisibleIfNotEditable != that._isVisibleIfNotEditable) {
                equals = false;
            }
            else if (_showAsTextIfNotEditable != that._showAsTextIfNotEditable) {
                equals = false;
            }
            else if (!Arrays.equals(_choices, that._choices)) {
                equals = false;
            }
        }
        else {
            equals = false;
        }
        return equals;
    }

    public final int hashCode() {
        // Only the two flags feed the hash, giving one of four values (0, 1, 29 or 30); sets that
        // differ only in their choices share a hash, which stays consistent with equals.
        int result = _isVisibleIfNotEditable ? 1 : 0;
        result = 29 * result + (_showAsTextIfNotEditable ? 1 : 0);
        return result;
    }

    /**
     * The string form of <tt>this</tt>.
     *
     * @return <tt>String</tt>
     */
    public final String toString() {
        final StringBuffer result = new StringBuffer();
        result.append(getClass().getName());
        result.append(' ');
        // Arrays.asList supplies the bracketed list form, so the result is the class name, a
        // space, then something like [A, B].
        result.append(Arrays.asList(_choices));
        return result.toString();
    }

    private final boolean _isVisibleIfNotEditable;
    private final Object[] _choices;
    private final boolean _showAsTextIfNotEditable;
}
