package unnamed;

final class RejectAllFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ChildComponent component) {
        return false;
    }
}
