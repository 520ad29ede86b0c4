package unnamed;

/**
 * The RSTP settings of one Ethernet channel: whether RSTP runs on it, its path cost and its port
 * priority.
 */
public final class ChannelRstpSetting
{
    private final String name;
    private boolean enabled;
    private int cost;
    private int priority;

    public ChannelRstpSetting(String name, boolean enabled)
    {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName()
    {
        return name;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public int getCost()
    {
        return cost;
    }

    public void setCost(int cost)
    {
        this.cost = cost;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }
}
