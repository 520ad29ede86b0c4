package wmt.common.framework;

/**
 * A peer lookup that could not be completed; its description names what could not be matched.
 */
public class PeerLookupException extends RuntimeException {

    public PeerLookupException(String description) {
        super(description);
    }

    public String getDescription() {
        return getMessage();
    }
}
