package wmt.common.framework;

/** A fixed text naming a service that has no manager of its own. */
public final class StaticText implements ServiceDescriptor {
    private final String text;

    public StaticText(String text) {
        this.text = text;
    }

    public String getName() {
        return text;
    }

    public ServiceManager getManager() {
        return new EmptyServiceDetails();
    }

    public String toString() {
        return text;
    }
}
