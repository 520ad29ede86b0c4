package wmt.common.components;

import unnamed.ExecutionMode;
import unnamed.NetworkType;

/**
 * The rows of a table of channels: each row's enabled flag, name, protection (Data or NMS), mode
 * and status, and the protections and modes it may take.
 */
public interface TableRowSource {
    boolean getEnabled(int row);

    void setEnabled(int row, boolean enabled);

    String getName(int row);

    void setName(int row, String name);

    NetworkType getProtection(int row);

    void setProtection(int row, NetworkType protection);

    ExecutionMode getMode(int row);

    void setMode(int row, ExecutionMode mode);

    Object getStatus(int row);

    NetworkType[] getProtectionOptions();

    ExecutionMode[] getModeOptions(int row);
}
