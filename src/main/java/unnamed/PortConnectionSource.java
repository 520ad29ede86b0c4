package unnamed;

import java.util.List;

/** The PORT_CONNECTION_MAP model as the helpdesk bundle's event log exporter reads it: its entries. */
public interface PortConnectionSource extends wmt.common.framework.ServiceInterface {
    List getEntries();
}
