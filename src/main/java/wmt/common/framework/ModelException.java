package wmt.common.framework;

/**
 * A model could not give a value, for example because it holds none yet.
 */
public final class ModelException extends Exception {

    public ModelException(String message) {
        super(message);
    }
}
