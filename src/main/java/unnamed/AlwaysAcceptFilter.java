package unnamed;

/**
 * Condition that accepts every remote service without looking at it.
 */
final class AlwaysAcceptFilter
extends Condition2 {
    AlwaysAcceptFilter() {
    }

    @Override
    final boolean matches(RemoteService remoteService) {
        return true;
    }
}
