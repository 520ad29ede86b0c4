package unnamed;

final class ReadyCheck extends Condition2 {

    /**
     * Matches only services that report themselves ready.
     */
    final boolean matches(final RemoteService service) {
        return service.isReady();
    }
}
