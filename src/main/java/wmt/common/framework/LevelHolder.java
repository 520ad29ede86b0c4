package wmt.common.framework;

/** What has an alarm level: a raised alarm's definition. */
public interface LevelHolder {
    AlarmState getLevel();
}
