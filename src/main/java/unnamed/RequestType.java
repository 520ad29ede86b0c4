package unnamed;

/**
 * Defines identifiers to determine the request type.
 */
public final class RequestType
{
    /** Request type identifier for GET request */
    public static final RequestType GET = new RequestType("GGet", 2);
    /** Request type identifier for NGET request */
    public static final RequestType NGET = new RequestType("NGet", 5);
    /** Request type identifier for GET Next request */
    public static final RequestType GET_NEXT = new RequestType("GGetNext", 4);
    /** Request type identifier for NGET Next request */
    public static final RequestType NGET_NEXT = new RequestType("NGetNext", 6);
    /** Request type identifier for SET request */
    public static final RequestType SET = new RequestType("GSet", 8);
    /** The session monitor's names for the same codes: 5, 2, 4, 6 and 8. */
    public static final RequestType SUBSCRIBE = NGET, FETCH = GET, STORE = GET_NEXT, DELETE = NGET_NEXT, ACTION = SET;

    private final String name;
    private final int code;

    /**
     * Private, so the five constants above are the only instances and == is enough to compare
     * request types.
     */
    private RequestType(String name, int code)
    {
        this.name = name;
        this.code = code;
    }

    /**
     * Returns the name of this request type.
     *
     * @return name
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Return the code of this request type.
     *
     * @return request type code
     */
    public final int getCode() {
        return this.code;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public final String toString()
    {
        // Name followed by the code in brackets, for example "GGet [2]" for GET.
        final StringBuffer ret = new StringBuffer();
        ret.append(this.name);
        ret.append(" [").append(this.code).append("]");
        return ret.toString();
    }
}
