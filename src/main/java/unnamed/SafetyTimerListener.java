/*
 * Timer action that, when fired, prints a message and completes the owning ServicePanel's state
 * tracker.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SafetyTimerListener
    implements ActionListener
{

    /**
     * Creates the safety timer listener.
     * 
     * @param serviceProvider	service to control.
     */
    SafetyTimerListener(ServicePanel serviceProvider)
    {
        super();
		        
        provider = serviceProvider;
    }

    public final void actionPerformed(ActionEvent event)
    {
        System.out.println("Safety startup timer firing.");
        
        // states may still be null when the timer fires; in that case only the message is printed.
        if(provider.states != null)
          provider.states.complete();
    }

    private ServicePanel provider;

}
