package wmt.common.framework;

/** What a ChangeHandler is handed to report the changes it handles to. */
public interface NotificationHandler {
    /** The current state of the control: its value and the seconds it holds (-1 always, 0 none). */
    void stateRead(int seconds, Object value);
}
