/*
 * Transaction handler that reads an alarm-used flag for an instance and passes each decoded
 * reading, with its OID, to an OidSource listener. handleNew and handleDelete both queue a read of
 * ALARM_USED for the current instance. onObjectsAlt takes the reply, keeps its instance for the
 * next read and notifies the listener.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.EventOID;

public final class AlarmUsedOidHandler extends TerminalTransaction {
	private VersionNumber value = null;
	private boolean pending;
	private final OidSource listener;


	public AlarmUsedOidHandler(String description, AddressBearing control, Changeable ae, OidSource listener) {
		super(description, control, ae);
		Preconditions.checkNoNulls(listener);
		this.listener = listener;
	}


	protected final void handleNew(Transaction update) {
		setMode(2);
		// Marks the next reply as the first one after a new request, so the listener is flushed
		// before that update is applied.
		pending = true;
		byte[] instance = { 0 };
		value = new VersionNumber(instance);
		sendRequest(update);
	}


	protected final void handleDelete(Transaction update) {
		sendRequest(update);
	}


	protected final void onObjectsAlt(Object[] payload) {
		IntegerValue flag = (IntegerValue) payload[0];
		final ProtocolObject object = (ProtocolObject) payload[0];
		VersionNumber v = object.getInstance();
		VersionNumber rootInstance = v;
		SerializableState aux = v.getPart(0);

		if (aux instanceof InstanceOid) {
			InstanceOid instanceOid = (InstanceOid) aux;
			boolean messageState = true;

			// If the codec rejects the raw value, messageState stays true and a detail records the
			// raw value against the assumed true.
			try {
				messageState = portal.core.protocol.commander.CommanderCodec.toBoolean(flag.getValue());
			}
			catch (IllegalArgumentException e) {
				addDetail(new StringBuffer().append("Is Alarm Used ").append(instanceOid.toString()).toString(), String.valueOf(flag.getValue()), "true");
			}
			value = rootInstance;
			int[] oid = instanceOid.getComponents();
			if (pending) {
				listener.flush();
				listener.update(messageState, new EventOID(oid));
				pending = false;
			}
			else {
				listener.update(messageState, new EventOID(oid));
			}
		}
		else {
			throw new IllegalStateException("Instance is not an InstanceOid");
		}
	}


	private void sendRequest(Transaction update) {
		update.addEntry(new IntegerValue(getReadInterface(), Attributes2.ALARM_USED, value));
	}
}
