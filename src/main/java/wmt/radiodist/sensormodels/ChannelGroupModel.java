/*
 * Manages one RetryingConnection per channel of a multi-channel group, keyed by ChannelId in
 * channels. rebuildChannels recreates the connections and skips optional channels that the
 * SensorValueModel reports absent. It records every kept channel in pending, and the group marks
 * itself updated when the last of them calls channelReady. Poll index, poll enabling, start and
 * stop are passed to every connection. getValueFor registers a placeholder channel the first time
 * an unknown id is requested.
 */
package wmt.radiodist.sensormodels;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.DataContext;
import unnamed.Accessor;
import unnamed.DataKeys;
import unnamed.DeferredAction;
import unnamed.Destination;
import unnamed.ServiceRequest;
import unnamed.RadioSettings;
import unnamed.StateHolder;

import wmt.common.framework.BoardKey;
import wmt.common.framework.ChannelId;
import wmt.common.framework.ChannelValue;
import wmt.common.framework.Dependency;
import wmt.common.framework.Keyed;
import wmt.common.framework.NamedContainer;
import wmt.common.framework.PortNode;
import wmt.common.sensormodels.MultiChannelModel;

public final class ChannelGroupModel extends MultiChannelModel {

	private HashMap channels = new HashMap();
	private DataContext configSource;
	private Keyed config;

	final RadioSettings settings;
	private final SensorValueModel valueModel;
	final DataContext dataContext;

	/**
	 * Channels from the latest rebuild that have not yet reported; null until the first rebuild.
	 */
	Set pending;

	StateHolder stateHolder;

	public ChannelGroupModel(
		NamedContainer parent,
		DataContext configSource,
		Keyed config,
		PortNode portNode,
		RadioSettings settings,
		SensorValueModel valueModel,
		DataContext dataContext) {

		super(parent, portNode);

		this.configSource = configSource;
		this.config = config;
		this.settings = settings;
		this.valueModel = valueModel;
		this.dataContext = dataContext;
		stateHolder = new StateHolder(this.dataContext);
		if (this.settings != null)
			addDependency((Dependency)this.settings);
		addDependency((Dependency)this.valueModel);

		setFlags(true, false);
	}

	protected final void applyIndex(int poll_index_) {
		for (Iterator conni = channels.values().iterator(); conni.hasNext();) {
			RetryingConnection rch_ = (RetryingConnection) conni.next();
			// The group's poll index becomes each connection's timeout value.
			rch_.setTimeout(poll_index_);
		}
	}

	protected final void setPollEnabled(boolean enabled_) {
		for (Iterator conni = channels.values().iterator(); conni.hasNext();) {
			RetryingConnection rch_ = (RetryingConnection) conni.next();
			rch_.setEnabled(enabled_);
		}
	}

	protected final void onStart() {
		for (Iterator ki = channels.keySet().iterator(); ki.hasNext();) {
			ChannelId key_ = (ChannelId) ki.next();

			RetryingConnection rch_ = (RetryingConnection) channels.get(key_);
			rch_.start();
		}
	}

	protected final void onStop() {
		for (Iterator conni = channels.values().iterator(); conni.hasNext();) {
			RetryingConnection rch_ = (RetryingConnection) conni.next();
			rch_.stop();
		}
	}

	protected final void rebuildChannels() {
		ChannelId[] ids_ = getChannelIds();

		// A fresh pending set is made for every rebuild, so reports from earlier channels no
		// longer count toward it.
		pending = new HashSet();

		channels.clear();

		for (int c = 0; c < ids_.length; c++) {
			ChannelId idkey_ = ids_[c];

			// An optional channel is kept only when the value model reports a value present for
			// it.
			if (idkey_.isOptional() && !valueModel.getValue(idkey_).isPresent())
				continue;

			pending.add(idkey_);

			// The entry serves as both the reply listener and the channel binding of its
			// connection.
			ChannelGroupEntry entry_ = new ChannelGroupEntry(this, idkey_);
			channels.put(
				idkey_,
				new RetryingConnection(
					entry_,
					entry_,
					configSource,
					config
				)
			);
			((RetryingConnection)channels.get(idkey_)).setEnabled(isPollEnabled());
			((RetryingConnection)channels.get(idkey_)).setTimeout(getPollIndex());
		}

		super.rebuildChannels();
	}

	public final ChannelValue getValueFor(ChannelId id_) {
		ChannelValue val_ = super.getValueFor(id_);
		// On a miss, the channel is registered with a handle that queries channel readings from
		// the board at the id's address, "----" labels and order 0, and then it is looked up
		// again.
		if (val_ != null)
			return val_;
		else {
			addChannel(
				id_,
				dataContext.createHandle(
					buildQuery(BoardKey.of(id_.getAddress()))),
				"----", "----", "----", 0);
			return super.getValueFor(id_);
		}
	}

	static ServiceRequest buildQuery(BoardKey brkey_) {
		return
			ServiceRequest.create(
				brkey_,
				DataKeys.CHANNEL_READING,
				new Destination(1));
	}

	final void addChannel(
		ChannelId idkey_,
		Accessor handler_,
		String fullLabel_,
		String shortLabel_,
		String label_,
		long order_) {

		// Each channel's action is wrapped in a DeferredAction before registration.
		super.registerChannel(
			idkey_,
			new DeferredAction(
				new ChannelAction(this, idkey_)),
				handler_,
				fullLabel_,
				shortLabel_,
				label_,
				order_);
	}

	// Marks the group updated once the last pending channel has reported.
	void channelReady(ChannelId idkey_) {
		// Example: with pending {A, B}, a report from A leaves {B}, then a report from B empties
		// it and marks the group updated, and any later report fires a change instead. An id not
		// in pending leaves a nonempty set as it is.
		if (!pending.isEmpty()) {
			pending.remove(idkey_);
			if (pending.isEmpty()) {
				markUpdated();
			}
		} else {
			fireChanged();
		}
	}

}
