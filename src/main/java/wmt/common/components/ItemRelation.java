/*
 * Tests whether two terminals can be linked for a carrier kind, and links them.
 */
package wmt.common.components;

import wmt.common.framework.DataItem;
import wmt.common.framework.Terminal;
import wmt.common.framework.TerminalInfo;

public interface ItemRelation
{
	boolean isConnectable(TerminalInfo lhs, TerminalInfo rhs, DataItem carrierKind);

	void connect(Terminal lhs, Terminal rhs, DataItem carrierKind);
}
