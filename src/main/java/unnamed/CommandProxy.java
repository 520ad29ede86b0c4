package unnamed;

/** What a CommandGroup hands its children: any child's change runs the group's commands. */
final class CommandProxy implements Callback {
    private final CommandGroup group;

    CommandProxy(CommandGroup group) {
        this.group = group;
    }

    public void run() {
        group.fire();
    }
}
