package wmt.common.framework;

import java.util.List;

/**
 * A node of the terminal's port tree as its views and wrappers see it: its name and type, its
 * locations and ends, its configuration value and state, and the components and listeners
 * attached to it.
 */
public interface PortNode extends ModelElement, Comparable {

    String getName();

    String getName2();

    ProtectionType getType();

    ProtectionType getProtectionType();

    void setParent(PortNode parent);

    Location[] getLocations();

    Location getPrimaryLocation();

    Location getRemoteLocation();

    String getLocalLabel();

    String getRemoteLabel();

    boolean hasLocalEnd();

    boolean hasRemoteEnd();

    int countLocal(Channel channel);

    int countRemote(Channel channel);

    String getConfigValue();

    void setConfigValue(String value);

    StatusInfo getComponentState();

    ErrorReport getErrorReport();

    List getListing(int size);

    boolean isActive();

    boolean isEnabled();

    boolean isReadOnly();

    boolean isAvailable();

    void initialize();

    void activate();

    void addListener(UpdateListener listener);

    void register(ViewBase view);

    void attach(ViewBase view);
}
