/*
 * Resolves an encoded value with a context hint, or supplies a default.
 */
package unnamed;

public interface Aggregator {

    public Object resolve(Object encodedValue, Object contextHint);

    public Object getDefault();
}
