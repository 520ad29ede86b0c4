/*
 * Runnable whose run asks the stored panel for keyboard focus.
 */
package unnamed;

import javax.swing.JPanel;

final class FocusRequestTask
    implements Runnable
{

    FocusRequestTask(CapacityPanel owner, JPanel cell)
    {
        super();
		        
        this.cell = cell;
    }

    public final void run()
    {
        cell.requestFocus();
    }

    private JPanel cell;

}
