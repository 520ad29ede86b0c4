/*
 * Computes spare capacity as the total minus the range sizes of monitor rows that have a circuit
 * binding. The result is clamped between zero and a maximum, and the operands argument is not
 * used.
 */
package unnamed;

final class RemainingCapacityFunction
    implements Evaluator
{

    RemainingCapacityFunction(Accessor total, MonitorSettings monitors, Accessor max)
    {
        this.total = total;
        this.monitors = monitors;
        this.max = max;
    }

    public final Object evaluate(Accessor operands[])
    {
        int capacity = ((DecimalValue)total.getValue()).intValue();
        for(int i = 0; i < monitors.size(); i++)
        {
            BindingPair pair;
            if((pair = PortRowsProvider.findCircuit(monitors, i, PortAllocationModel.typeKey)) == null)
                continue;
            int linkCap = ((IntRange)monitors.getValue(i, pair.range)).getSize();
            capacity -= linkCap;
        }

        // With total 100 and rows of size 30 and 50, 20 remains, and a max of 16 caps it to 16.
        // Rows totalling 120 give -20, which is raised to 0.
        int startCap = Math.max(0, capacity);
        return new DecimalValue(Math.min(startCap, ((DecimalValue)max.getValue()).intValue()));
    }

    private Accessor total;
    private MonitorSettings monitors;
    private Accessor max;
}
