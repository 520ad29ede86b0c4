package wmt.common.components;

/** A software pack that can't be used: missing, unreadable, or holding no BDF entry. */
public final class Target extends Exception {
    public Target(String message) {
        super(message);
    }
}
