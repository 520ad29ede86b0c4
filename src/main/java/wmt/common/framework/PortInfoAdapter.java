/*
 * Exposes one port of a PortInfoProvider through the PortInfo interface, answering every query by
 * delegating to the provider with the stored port.
 */
package wmt.common.framework;

final class PortInfoAdapter implements PortInfo{
	private PortInfoProvider owner;
	private PortKind port;
	PortInfoAdapter(PortInfoProvider owner, PortKind port){
		this.owner = owner;
		this.port = port;
	}
	public final int getIndex() {
		return owner.a.a(port);
	}

	/**
	 * Name and active state come from static helpers on the provider instead of its a field.
	 */
	public final String getPortName(int index) {
		return PortInfoProvider.getPortNames(owner, port).a(index);
	}

	public final boolean isActive() {
		return PortInfoProvider.getPortState(owner, port).o();
	}

	public final long getRate() {
		return owner.a.b(port);
	}

	public final int getCount() {
		return owner.a.c(port);
	}

}
