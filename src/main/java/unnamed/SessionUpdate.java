package unnamed;

/**
 * A change of one of the program's request sessions, as the session monitor takes it: the
 * request's transaction, its request type code (2, 4, 5, 6 or 8, as RequestType) and the session's
 * number.
 */
public final class SessionUpdate
{
    final Transaction request;
    final int type;
    private final int session;

    public SessionUpdate(Transaction request, int type, int session)
    {
        this.request = request;
        this.type = type;
        this.session = session;
    }

    public final int getSession()
    {
        return session;
    }
}
