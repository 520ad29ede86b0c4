package wmt.common.framework;

/** Something the framework's requests are made to, such as the terminal session. */
public interface Target
{
}
