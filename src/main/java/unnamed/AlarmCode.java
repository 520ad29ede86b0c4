package unnamed;

/** The bridge id a status holds before the terminal reports one: eight zero bytes. */
public final class AlarmCode {
    public static final byte[] DEFAULT = new byte[8];

    private AlarmCode() {
    }
}
