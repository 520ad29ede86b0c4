package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.UnitStatus;

/**
 * A report section read from the terminal's models (once the units' status is read): with
 * topology, the terminal's topology settings (TopologyManager's root configuration, entry "topology.txt"); without, its
 * units and their software versions (entry "units.txt", "type/unit=version" lines). A restore
 * (RequestMessage) reads both back. It is never in progress and never fails.
 */
final class TopologyReportExporter extends ServiceComponentBase implements ReportExporter
{
    private final TopologyManager topology;
    private final UnitStatus units;
    private final boolean topologyReport;
    private String text = "";

    TopologyReportExporter(ServiceDescriptor descriptor, TopologyManager topology, UnitStatus units, boolean topologyReport)
    {
        super(descriptor);
        this.topology = topology;
        this.units = units;
        this.topologyReport = topologyReport;
        addServiceDependencies(units);
    }

    public void start()
    {
        Configuration report;
        if (topologyReport)
        {
            try
            {
                report = topology.getRoot();
            }
            catch (IllegalArgumentException e)
            {
                // No root yet: nothing is known of the topology.
                report = new Configuration();
            }
        }
        else
        {
            report = new Configuration();
            PhysicalComponent[] ports = units.getPorts();
            for (int i = 0; i < ports.length; i++)
                report.put(new DataKey(ports[i].getType().getName(), ports[i].getDescription()), units.getPortStatus(ports[i]).getVersion());
        }
        synchronized (this)
        {
            text = report.toString();
        }
        notifyModelChangeListeners();
    }

    public void finish()
    {
        notifyModelChangeListeners();
    }

    public boolean isReady()
    {
        return false;
    }

    public boolean isValid()
    {
        return false;
    }

    public String getFileName()
    {
        return null;
    }

    public void writeTo(OutputStream stream) throws IOException
    {
        String report;
        synchronized (this)
        {
            report = text;
        }
        stream.write(report.getBytes("UTF-8"));
    }

    public String getContentType()
    {
        return topologyReport ? "topology.txt" : "units.txt";
    }
}
