/*
 * AddressCondition that matches a RemoteService whenever its isReady returns true.
 */
package unnamed;

final class ReadyCheck extends AddressCondition {

    final boolean matches(final RemoteService service) {
        return service.isReady();
    }
}
