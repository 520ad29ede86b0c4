package unnamed;

/**
 * The status a module reports: whether it is an error, its code and description, and its type.
 */
public interface ErrorStatus {
    boolean isError();

    int getCode();

    String getDescription();

    Type getType();

    /** The kind of an error, told apart by its tag. */
    interface Type {
        short getTag();
    }
}
