package unnamed;

import wmt.common.framework.SdhMode;

/**
 * The sizes of a 155 Mbit/s optical module card: one STM-1 TDM port, whatever the scope.
 */
final class OmFactory implements PanelFactory
{
    static final PanelFactory DEFAULT = new OmFactory();

    public Operation create(Scope scope)
    {
        return new FixedSizes(new TypeSizeMap(PortType.defaultType, new Pair(MediaKind.tdm, ConnectionSize.createTdm(SdhMode.STM1, 1))));
    }

    /** An operation whose value is the given sizes. */
    static final class FixedSizes implements Operation
    {
        private final TypeSizeMap sizes;

        FixedSizes(TypeSizeMap sizes)
        {
            this.sizes = sizes;
        }

        public OutputTarget[] getOperands()
        {
            return new OutputTarget[0];
        }

        public Object operate()
        {
            return sizes;
        }

        public void inverse(Object value)
        {
        }
    }
}
