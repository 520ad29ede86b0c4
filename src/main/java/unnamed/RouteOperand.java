package unnamed;

import java.util.Map;

/**
 * The used ports of each range, per unit key: the port table's inbound ports counted into the
 * ranges that the reserved slot lists mark out (LicenseCalculator.countRangePorts).
 */
final class RouteOperand implements Evaluator
{
    private final RowSource ports;
    private final Accessor reserved;

    RouteOperand(RowSource ports, Accessor reserved)
    {
        this.ports = ports;
        this.reserved = reserved;
    }

    public Object evaluate(Accessor[] operands)
    {
        return LicenseCalculator.countRangePorts(ports, (Map) reserved.getValue());
    }
}
