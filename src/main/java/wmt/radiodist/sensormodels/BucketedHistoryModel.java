/*
 * Keeps a list of history buckets fed by a time source and a bucket generator, both registered as
 * dependencies. It hands out readers that fill a destination from those buckets. Changes reported
 * through fireBucketChanged reach the registered UpdateListeners as an event carrying the bucket
 * index under "bucketChangeIndex".
 */
package wmt.radiodist.sensormodels;

import unnamed.BucketSource;
import unnamed.DataContext;
import unnamed.Destination;
import unnamed.HistoryReader;
import unnamed.Listener;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.Dependency;
import wmt.common.framework.Keyed;
import wmt.common.framework.ModelChangeSupport;
import wmt.common.framework.NamedContainer;
import wmt.common.framework.UpdateListener;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.HistoryBucket;
import wmt.common.sensormodels.SensorListModel;

public final class BucketedHistoryModel extends ServiceComponentBase implements SensorListModel {

	final ModelChangeSupport listeners = new ModelChangeSupport();
	final DateAndTimeValueInterface timeSource;

	/**
	 * One notifier is shared by every reader this model creates.
	 */
	private Listener bucketListener = new BucketChangeNotifier(this);

	public BucketedHistoryModel(
		NamedContainer parent,
		DataContext dataSource,
		Keyed config,
		DateAndTimeValueInterface timeSource,
		BucketSource bucketGen) {

		super(
			parent,
			dataSource,
			config,
			60000,
			bucketGen.getBucketSpec(),
			new HistoryConfig());
		this.timeSource = timeSource;
		addDependency((Dependency) this.timeSource);
		addDependency((Dependency) bucketGen);
	}

	public final synchronized HistoryBucket[] getBuckets() {
		// An array sized to the list lets toArray fill and return it, so the result holds exactly
		// the current buckets.
		HistoryBucket[] empty_ = new HistoryBucket[bucketList().size()];
		return (HistoryBucket[]) bucketList().toArray(empty_);
	}

	public final void addListener(UpdateListener l) {
		listeners.addListener(l);
	}

	public final void removeListener(UpdateListener l) {
		listeners.removeListener(l);
	}

	public final HistoryReader createReader(Destination destination_) {
		return new BucketReader(
			this,
			bucketListener,
			destination_);
	}

	void fireBucketChanged(int index_) {
		AttributedEvent event_ = new AttributedEvent(this, getKey());
		// The index travels as an Integer attribute, so listeners must unbox it.
		event_.setAttribute("bucketChangeIndex", new Integer(index_));
		listeners.fire(event_);
	}
	
}
