package wmt.common.framework;

/**
 * The owner of the PortInfoAdapters: a table giving each port kind's index, rate and count, and
 * per kind the names of its ports and its active state, which the adapters reach through the
 * static methods.
 */
abstract class PortInfoProvider {

	/** Index (a), rate (b) and count (c) of each port kind. */
	PortTable a;

	interface PortTable {
		int a(PortKind kind);

		long b(PortKind kind);

		int c(PortKind kind);
	}

	/** The names of one kind's ports, by index. */
	interface PortNames {
		String a(int index);
	}

	/** Whether one kind's ports are active. */
	interface PortState {
		boolean o();
	}

	static PortNames getPortNames(PortInfoProvider owner, PortKind kind) {
		return owner.getPortNames(kind);
	}

	static PortState getPortState(PortInfoProvider owner, PortKind kind) {
		return owner.getPortState(kind);
	}

	abstract PortNames getPortNames(PortKind kind);

	abstract PortState getPortState(PortKind kind);
}
