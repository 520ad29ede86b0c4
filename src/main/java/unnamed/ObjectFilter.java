package unnamed;

/**
 * Implementations decide which objects pass; this interface fixes no test.
 */
public interface ObjectFilter {
/**
     * Tests an object.
     *
     * @param accepted the object in question
     *
     * @return whether the object is accepted
     */
    public boolean accept(Object accepted);
}
