/*
 * Immutable pair of ints whose string form joins them with a comma, so 3 and 7 give "3,7".
 */
package unnamed;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final String toString() {
        return new StringBuffer().append(this.first).append(",").append(this.second).toString();
    }
}
