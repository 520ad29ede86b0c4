/*
 * An AddressCondition that accepts every RemoteService, returning true without looking at it.
 */
package unnamed;

final class AlwaysAcceptFilter
extends AddressCondition {
    AlwaysAcceptFilter() {
    }

    @Override
    final boolean matches(RemoteService remoteService) {
        return true;
    }
}
