/*
 * Holder of two strings that stay fixed after construction; code in the same package reads them
 * directly.
 */
package unnamed;

public final class NamePair
{ 
    final String first;
    final String second;
        
    public NamePair(final String first,
                    final String second) {
        this.first = first;
        this.second = second;
    }
}
