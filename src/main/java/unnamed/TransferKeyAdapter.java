/*
 * Key listener that moves rows from the dialog's showTable to its hideTable when the key with code
 * 39 is pressed; other keys, typed characters and releases do nothing.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TransferKeyAdapter extends KeyAdapter {
    private PerformanceFilterDialog owner;

    TransferKeyAdapter(PerformanceFilterDialog owner) {
        super();
        this.owner = owner;
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
        int key = e.getKeyCode();

        if (key == 39) {
            owner.transferRows(owner.showTable, owner.hideTable);
        }
    }

    public void keyReleased(KeyEvent e) {
        super.keyReleased(e);
    }
}
