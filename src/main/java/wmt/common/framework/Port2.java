/*
 * Interface for a port offering component resolution, a listener hook, names and labels, input and
 * output ends, enabled and active flags, per-channel counts, role and node type.
 */
package wmt.common.framework;

import unnamed.ComponentKind;
import unnamed.PortListener;
import unnamed.ColorKey;

public interface Port2 {

    ResolvedComponent resolveComponent(ComponentKind kind, ColorKey mode, boolean required);

    void setListener(PortListener listener);

    String getName();

    String getId();

    PortEnd getInput();

    PortEnd getOutput();

    String getDisplayName();

    String getLabel();

    boolean isEnabled();

    int countOf(Channel slot);

    boolean isActive();

    int countFor(Channel slot);

    ProtectionType getRole();

    TransmissionRate getNodeType();
}
