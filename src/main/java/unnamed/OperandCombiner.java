package unnamed;

import wmt.common.framework.AlarmState;

/** Combines the alarm states of several operands: the worst of those that have a value. */
final class OperandCombiner
{
    Object combine(Accessor[] operands)
    {
        AlarmState worst = AlarmState.NONE;
        for (int i = 0; i < operands.length; i++)
        {
            if (operands[i].hasValue() && ((AlarmState)operands[i].getValue()).isWorseThan(worst))
                worst = (AlarmState)operands[i].getValue();
        }
        return worst;
    }
}
