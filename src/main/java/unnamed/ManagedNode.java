package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * getAction takes an index; getCount gives how many actions exist.
 */
public interface ManagedNode extends ServiceInterface {

	void refresh();

	int getCount();

	NodeStateCode getAction(int index);

	void applyAction(NodeStateCode action);

	void attach(TributaryLineCursor helper);

	int getLineCount();

	/** The PRBS on/off state of the line. */
	ChangeableState getLine(int line);

}
