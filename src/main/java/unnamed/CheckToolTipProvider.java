/*
 * Builds tooltips for checkbox cells by appending an editability hint to one of two fixed texts,
 * chosen by whether the cell is checked or unchecked. The column index is ignored, so every column
 * gets the same text. Two providers are equal, and hash alike, exactly when both texts match.
 */
package unnamed;

public final class CheckToolTipProvider implements ToolTipProvider {
    
    private final String checkedText;
    private final String uncheckedText;

    public CheckToolTipProvider(String checkedText,
                                String uncheckedText) {        
        Preconditions.checkNotNull(checkedText, uncheckedText);
        
        this.checkedText = checkedText;
        this.uncheckedText = uncheckedText;
    }

    public final String getCheckedToolTip(int columnIndex, boolean enabled) {
        return checkedText + describeEditability(enabled);
    }

    public final String getUncheckedToolTip(int columnIndex, boolean enabled) {
        return uncheckedText + describeEditability(enabled);
    }
    
    private static String describeEditability(boolean editable) {
        // For example, checkedText "On" with editable true gives "On (Click or press space to
        // change) ", with a trailing space; false gives "On (Not editable)".
        return editable ? " (Click or press space to change) " : " (Not editable)";
    }
    
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final CheckToolTipProvider checkToolTipProvider = (CheckToolTipProvider)o;

        if (!checkedText.equals(checkToolTipProvider.checkedText)) return false;
        if (!uncheckedText.equals(checkToolTipProvider.uncheckedText)) return false;

        return true;
    }

    public final int hashCode() {
        int result;
        result = checkedText.hashCode();
        // Folds the two text hashes together with multiplier 29, so swapping the checked and
        // unchecked texts usually changes the hash.
        result = 29 * result + uncheckedText.hashCode();
        return result;
    }
}
