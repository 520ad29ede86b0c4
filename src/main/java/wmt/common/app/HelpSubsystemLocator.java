package wmt.common.app;

/** Finds the help subsystem that serves a window; the application has one. */
public final class HelpSubsystemLocator {
    private static final HelpSubsystem help = new HelpSubsystem();

    private HelpSubsystemLocator() {
    }

    public static HelpSubsystem getHelpSubsystem(Object owner) {
        return help;
    }
}
