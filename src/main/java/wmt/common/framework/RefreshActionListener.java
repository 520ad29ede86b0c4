package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {
	
    private ModuleErrorHandler owner;

    RefreshActionListener(ModuleErrorHandler owner) {
        this.owner = owner;
    }

    /**
     * Runs the two Equipment steps on the owner's module, resetState first and then reload.
     */
    public final void actionPerformed(ActionEvent e) {
    	Equipment.resetState(this.owner.module);
    	Equipment.reload(this.owner.module);
    }
    
}
