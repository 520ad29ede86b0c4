package wmt.common.framework;

/**
 * Handles one step of a command: its kind and its arguments.
 */
public interface CommandHandler {

    void handle(ActionType type, String[] args);
}
