package wmt.common.framework;

/** What a ChangeHandler is handed to report the changes it handles to. */
public interface NotificationHandler {
}
