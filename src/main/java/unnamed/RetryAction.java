package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The retry timer's action: checks the service's pending models again.
 */
final class RetryAction implements ActionListener
{
    private final ModelDependentService service;

    RetryAction(ModelDependentService service)
    {
        this.service = service;
    }

    public void actionPerformed(ActionEvent event)
    {
        service.checkLoadState();
    }
}
