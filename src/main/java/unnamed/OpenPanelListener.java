package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

// -----------------------------------------------------------------------------------------------------------------------------
/**
* Muestra un ChannelSetRunner en el panel del propietario
**/
final class OpenPanelListener 
implements ActionListener
{
    private Scope context;
    private ComponentSlotPanel owner;
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia OpenPanelListener
    * @param scrapParent
    * @param context
    * @tag OpenPanelListener.constructor
    **/
    OpenPanelListener(ComponentSlotPanel scrapParent, Scope context)
    {
        this.owner = scrapParent;
        this.context = context;
    } // of OpenPanelListener.constructor
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Coloca un nuevo ChannelSetRunner en el panel
    * @param context
    * @tag OpenPanelListener.i.actionPerformed
    **/
    public final void actionPerformed(ActionEvent context)
    {
        JPanel c = owner.panel;
        // A new ChannelSetRunner is made on every action and never reused. The event parameter is
        // named context and hides the field, so the scope has to be read as this.context.
        ChannelSetRunner echo = new ChannelSetRunner(this.context);
        JPanel _pan = c;
        ByteListDecoder.bind(c, echo, false);
    } // of OpenPanelListener.i.actionPerformed

} // of OpenPanelListener
