/*
 * An AddressCondition that accepts a RemoteService exactly when the service reports itself
 * flagged.
 */
package unnamed;

final class FlaggedFilter
extends AddressCondition {
    FlaggedFilter() {
    }

    @Override
    final boolean matches(RemoteService remoteService) {
        return remoteService.isFlagged();
    }
}
