/*
 * Builds a LogicalLinkComponent from proxy stubs for its address, terminal models and primary
 * card. It then checks that a single primary gives an unprotected component of type LINK, and that
 * its link synchronizer model is a ProtectedPairComponent returned as the same instance when asked
 * for again. The stub helper lets each interface answer a fixed value wherever the return type
 * fits.
 */
package wmt.common.framework;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import unnamed.ChannelModel;
import unnamed.ColorKey;
import unnamed.ComponentKind;
import unnamed.GroupKind;
import unnamed.ModelEntry;
import unnamed.ModelProvider;
import unnamed.RemoteService;
import unnamed.Status;
import unnamed.TerminalFactory;

/** A radio card becomes a link component (ProtectionGroupBuilder's single node) with its own link synchronizer. */
class LogicalLinkComponentTest {

    @Test
    void aRadioCardBecomesAnUnprotectedLinkWithItsSynchronizer() {
        AddressBearing address = (AddressBearing) stub(new Class[] {AddressBearing.class}, new RemoteService("127.0.0.1"));
        // The terminal's models a logical component asks for: its protection channels, pairing rules and naming.
        Object terminalModel = stub(new Class[] {ChannelModel.class, ProtectionQuery.class, NameResolver.class, ServiceInterface.class}, null);
        ModelProvider terminal = (ModelProvider) stub(new Class[] {ModelProvider.class}, terminalModel);
        TerminalFactory factory = new TerminalFactory();
        factory.setConfiguration(new ModelEntry(GroupKind.DEFAULT, Status.BASIC));
        LogicalLinkComponent link = new LogicalLinkComponent("Link 1", address, factory, terminal, null);

        link.setPrimary((CompositeComponent) stub(new Class[] {CompositeComponent.class}, new Location(null, "1")));

        assertFalse(link.isProtected());
        assertSame(ComponentType.LINK, link.getType());
        ValidatableModel synchronizer = link.getModel(ComponentKind.LINK_SYNCHRONIZER, ColorKey.SELF, true);
        assertTrue(synchronizer instanceof ProtectedPairComponent);
        // A second request with the same arguments gives the identical object, so the synchronizer
        // is kept, not built again.
        assertSame(synchronizer, link.getModel(ComponentKind.LINK_SYNCHRONIZER, ColorKey.SELF, true));
    }

    /** An instance of the interfaces whose methods answer the value when its type fits, else false, 0 or null. */
    private static Object stub(final Class[] types, final Object value) {
        // equals, hashCode and toString are answered first, so the proxy compares by identity and
        // prints the first interface's simple name; primitive boolean and int returns get false
        // and 0, because null could not be unboxed.
        return Proxy.newProxyInstance(LogicalLinkComponentTest.class.getClassLoader(), types, (proxy, method, args) -> {
            Class r = method.getReturnType();
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (method.getName().equals("toString")) return types[0].getSimpleName();
            if (value != null && r.isInstance(value)) return value;
            return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
        });
    }
}
