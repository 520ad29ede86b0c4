package unnamed;

final class AcceptAllFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ChildComponent component) {
        return true;
    }
}
