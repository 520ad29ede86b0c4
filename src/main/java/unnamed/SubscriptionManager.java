/*
 * Runs a batch of subscription jobs under one TaskSplitter and reports their combined progress to
 * a RangeListener and their failures to an ErrorDialog. Jobs are added with addJob, each paired
 * with its own tracker branch. start must then be called once: it resets the view range, seals the
 * tracker and hands each job its branch through setQuery. trackerEventArrived turns tracker events
 * into range updates and marks the manager finished; while muted, events are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import wmt.common.framework.TaskSplitter;
import wmt.common.framework.ProgressEvent;

public final class SubscriptionManager
{
  private ArrayList jobs = new ArrayList();
  private boolean started = false;
  final RangeListener view;
  final ErrorDialog listener;
  boolean finished = false;
  boolean muted = false;
  private final TaskSplitter tracker;

  public SubscriptionManager(RangeListener viewFrame, ErrorDialog errorListener)
  {
    Preconditions.checkNoNulls(viewFrame, errorListener);
    view = viewFrame;
    listener = errorListener;
    tracker = new TaskSplitter();
    tracker.setTarget(new TrackerEventAdapter(this));
  }

  public final void addJob(ComponentItem componentItem)
  {
    Preconditions.checkNoNulls(componentItem);
    // The branch is created here, before start seals the tracker; the pair's first element is the
    // item and its second is the branch.
    BoundPair pair = new BoundPair(this, componentItem, tracker.createBranch());
    jobs.add(pair);
    String string = new StringBuffer().append(".addSubscriptionJob() ").append(componentItem.getName()).append(" total now: ").append(jobs.size()).append(" my tracker is: ").append(tracker).toString();
  }

  public final void setMuted(boolean muteFlag)
  {
    muted = muteFlag;
  }

  public final void start()
  {
    // start may run only once; with assertions on, a second call fails.
    assert !started;
    view.onRangeChanged(0, 0);
    started = true;
    String string = new StringBuffer().append(".doSubscribtion() ").append(jobs.size()).append(" jobs to do [").append(describeJobs(jobs)).append("]").toString();
    // Sealed only after every job's branch exists and before any job receives its branch.
    tracker.seal();
    Iterator iterator = jobs.iterator();
    while (iterator.hasNext())
    {
      BoundPair pair = (BoundPair)iterator.next();
      pair.getFirst().setQuery(pair.getSecond());
    }
  }

  private static String describeJobs(ArrayList list)
  {
    StringBuffer sb = new StringBuffer();
    Iterator effort = list.iterator();
    while (effort.hasNext())
    {
      // Lists each job's branch, joined by commas.
      sb.append(((BoundPair)effort.next()).getSecond());
      if (effort.hasNext())
      {
        sb.append(",");
      }
    }
    return sb.toString();
  }

  // Maps tracker progress and completion events onto the view and the error dialog.
  static void trackerEventArrived(SubscriptionManager manager, ProgressEvent event)
  {
    // With assertions on, no event is accepted once a terminal event has finished the manager.
    assert !manager.finished;
    String string = new StringBuffer().append(".trackerEventArrived() ").append(event.toString()).append(manager.muted ? "(MUTED)" : "").toString();
    if (manager.muted)
    {
      return;
    }
    if (event.getType() == 0)
    {
      // Type 0 is progress: 3 completed of 8 gives 300/8 = 37 by integer division, and a total of
      // 0 gives 0.
      int percent = event.getTotalToComplete() == 0 ? 0 : event.getCompleted() * 100 / event.getTotalToComplete();
      manager.view.onRangeChanged(1, percent);
      return;
    }
    // Types 2 and 3 end the range at state 2 and 100; types 4 and 5 end it at state -1 and 0. Type
    // 3 also appends details and type 5 shows them as a failure.
    if (event.getType() == 2)
    {
      manager.view.endRange();
      manager.view.onRangeChanged(2, 100);
    }
    else if (event.getType() == 3)
    {
      manager.view.endRange();
      manager.view.onRangeChanged(2, 100);
      if (event.getDetails() != null)
      {
        manager.listener.appendMessages(event.getDetails());
      }
      manager.finished = true;
      return;
    }
    else if (event.getType() == 4)
    {
      manager.view.endRange();
      manager.view.onRangeChanged(-1, 0);
    }
    else
    {
      // This test reduces to type != 5, so type 1 and any unlisted type return without finishing.
      if (event.getType() == 1 || event.getType() != 5)
      {
        return;
      }
      manager.view.endRange();
      manager.view.onRangeChanged(-1, 0);
      if (event.getDetails() != null)
      {
        manager.listener.showFailure(event.getDetails());
      }
    }
    manager.finished = true;
  }
}
