package unnamed;

public interface ValueResolver2 {

    /**
     * Takes an encoded value plus a hint. getDefault takes no input.
     */
    public Object resolve(Object encodedValue, Object contextHint);

    public Object getDefault();
}
