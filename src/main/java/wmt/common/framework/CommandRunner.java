package wmt.common.framework;

/**
 * Runs terminal commands for the reports (the COMMAND_RUNNER model): the terminal prints a
 * command's output on a page of its web server, named after the command.
 */
public interface CommandRunner
{
    /** The URL of the page with the command's output, e.g. http://terminal:port/cfg-active. */
    String getCommandUrl(String command);
}
