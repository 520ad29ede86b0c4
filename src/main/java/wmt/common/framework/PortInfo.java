package wmt.common.framework;

/**
 * One kind of port of a unit: its index, its ports' names, whether it is active, its rate and how
 * many ports it has.
 */
interface PortInfo {

	int getIndex();

	String getPortName(int index);

	boolean isActive();

	long getRate();

	int getCount();
}
