/*
 * Runs a two-stage helpdesk operation, tracked by state. run sets state 1 and starts the exporter.
 * When the exporter then reports a change and is no longer ready, its data is written to a
 * timestamped .dat file in the reset log directory, state moves to 2, and the chosen component is
 * given to the reset gate. When the gate later reports a change and is no longer active, state
 * returns to 0 and the status text and icon describe the reset outcome. Listeners are notified
 * after each of these transitions.
 */
package wmt.common.components;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import unnamed.ReportExporter;
import unnamed.ToggleableItem;

import wmt.common.app.AppInfo;
import wmt.common.framework.ChannelizedComponent;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.gui.utilities.Icons;

public final class HelpdeskDataSaver
		extends ServiceComponentBase
		implements Runnable
{
	/**
	 * Both the exporter and the reset gate are monitored so that their changes reach
	 * onMonitoredModelChange; all three collaborators are registered as service dependencies.
	 */
	public HelpdeskDataSaver(ChannelizedComponent logService, ReportExporter dataSource, ToggleableItem resetCheck,
			ServiceDescriptor descriptor)
	{
		super(descriptor);
		running = false;
		statusIcon = null;
		statusText = "Ready to start";
		failed = false;
		this.logService = logService;
		exporter = dataSource;
		helpdeskResetGate = resetCheck;
		addMonitoredModel(exporter);
		addMonitoredModel(helpdeskResetGate);
		addServiceDependencies(exporter);
		addServiceDependencies(helpdeskResetGate);
		addServiceDependencies(logService);
	}

	/**
	 * Builds a new list on each call from the log service's channel physical components.
	 */
	public final List getRequests()
	{
		List v = new ArrayList();
		PhysicalComponent p[] = logService.getChannelPhysicalComponents();
		for (int i = 0; i < p.length; i++)
			v.add(p[i]);

		return v;
	}

	/**
	 * The target must be recorded before run, because the reset stage later passes it to the gate.
	 * run executes on the calling thread.
	 */
	public final void startSave(PhysicalComponent component)
	{
		running = false;
		failed = false;
		target = component;
		run();
	}

	public final boolean isReady()
	{
		return helpdeskResetGate.isReadOnly();
	}

	public final boolean isRunning()
	{
		return state == 1;
	}

	/**
	 * Acts only while saving; in the waiting stage (state 2) a cancel has no effect.
	 */
	public final void cancel()
	{
		if (state == 1)
		{
			state = 0;
			exporter.finish();
		}
	}

	public final void run()
	{
		state = 1;
		setStatus(null, "Saving Helpdesk Data File");
		exporter.start();
		notifyModelChangeListeners();
	}

	/**
	 * Busy covers both stages, while isRunning covers only the saving stage.
	 */
	public final boolean isBusy()
	{
		return state == 1 || state == 2;
	}

	public final Icon getStatusIcon()
	{
		return statusIcon;
	}

	public final String getStatusText()
	{
		return statusText;
	}

	private void setStatus(Icon icon, String s)
	{
		statusIcon = icon;
		statusText = s;
	}

	/**
	 * Returns an empty message while saving. Otherwise it reports failure when the write failed or
	 * exporter.isValid() is true, and in any other case it reports the saved file's path.
	 */
	public final String getMessage()
	{
		if (state == 1)
			return "";
		if (failed || exporter.isValid())
		{
			return "Unable to save Helpdesk Data File.";
		}
		else
		{
			String appName = AppInfo.getCompanyName();
			return "Helpdesk Data File saved as:\n" + outputFile + "\n\n" + "This should be sent to " + "a " + appName +
					" Helpdesk (See Help > Customer Support for contact information).";
		}
	}

	protected final void onMonitoredModelChange(AttributedEvent event)
	{
		if (event.getSource() == exporter)
		{
			if (state == 1 && !exporter.isReady())
			{
				File directory = unnamed.ResetLogDirectory.getDirectory();
				// The time uses dots instead of colons, so the file name stays valid on file
				// systems that reject colons.
				DateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH.mm.ss");
				String filename = "Helpdesk Data File " + dateFormat.format(new Date(System.currentTimeMillis())) + ".dat";
				File temp = new File(directory, filename);
				outputFile = temp.getAbsoluteFile();
				try
				{
					FileOutputStream stream = new FileOutputStream(outputFile.getAbsolutePath());
					try
					{
						exporter.writeTo(stream);
					}
					finally
					{
						stream.close();
					}
				}
				catch (IOException exception)
				{
					// A write failure is only recorded in failed; the code still moves on to the
					// reset stage below.
					exception.printStackTrace();
					failed = true;
				}
				state = 2;
				setStatus(null, "Reset sent, waiting for response");
				helpdeskResetGate.addHandler(target);
				notifyModelChangeListeners();
			}
			return;
		}
		// Gate changes matter only while waiting for the reset response and once the gate is no
		// longer active.
		if (event.getSource() == helpdeskResetGate && state == 2 && !helpdeskResetGate.isActive())
		{
			state = 0;
			// isSelectable marks a failed reset, and isVisible then separates an unsupported reset
			// from other failures.
			if (helpdeskResetGate.isSelectable())
			{
				Icons errorIcon = Icons.ERROR;
				ImageIcon imageIcon = errorIcon.getIcon(this, false);
				if (helpdeskResetGate.isVisible())
					setStatus(imageIcon, "The module does not support software reset.");
				else
					setStatus(imageIcon, "Reset failed.");
			}
			else
				setStatus(null, "Reset successful. The module may take a few minutes to restart.");
			notifyModelChangeListeners();
		}
	}

	private final ChannelizedComponent logService;
	private final ReportExporter exporter;
	private final ToggleableItem helpdeskResetGate;
	private boolean running;
	private PhysicalComponent target;
	private File outputFile;
	private Icon statusIcon;
	private String statusText;
	private boolean failed;
	// 0 = idle, 1 = saving the data file, 2 = waiting for the reset response
	private int state;
}
