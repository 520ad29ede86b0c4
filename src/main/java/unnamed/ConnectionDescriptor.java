/*
 * Describes a connection that is both a connection node and a service host, giving its base and
 * current SDH modes, protection types, type set, size for each connection type and a load-failure
 * report.
 */
package unnamed;

import java.util.Set;
import wmt.common.framework.ConnectionNode;
import wmt.common.framework.ConnectionType;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceHost;

public interface ConnectionDescriptor extends ConnectionNode, ServiceHost
{
	public abstract SdhMode getBaseUnit();

	public abstract ProtectionType[] getDescriptions();

	public abstract Set getTypes();

	public abstract SdhMode getUnit();

	public abstract int getSizeFor(ConnectionType zk);
	public abstract String reportLoadFailure();

}
