/*
 * Service interface for per-column selection flags, levels and integer values, plus a state read
 * by index.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public interface RowStateTable extends ServiceInterface
{
	boolean isSelected(int column);
	void setSelected(int column, boolean state);

	int getState(int i);
	void setLevel(int column, int level);
	
	int getValue(int column);
	void setValue(int column, int i);	
}
