package unnamed;

/** A component that can be deployed; its callers call nothing of it. */
public interface Deployable {
}
