package unnamed;

import java.util.List;

import javax.swing.JComponent;

/**
 * A panel showing a table that ModelUpdateAction refills from its six sources while the owner's
 * state is enabled; the panel shows only when the table has rows.
 */
abstract class UpdateOwner
{
    State state;
    Table table;
    JComponent panel;

    interface State
    {
        boolean isEnabled();
    }

    interface Table
    {
        void update(List first, List second, UnitOptions options, PriceFormatter rate, Boolean flag, Long value);

        boolean hasRows();
    }
}
