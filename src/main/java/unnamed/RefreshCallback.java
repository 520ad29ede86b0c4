package unnamed;

/**
* Avisa al panel propietario y le vuelve a asignar su listener de botones
**/
final class RefreshCallback 
implements Callback
{
    private ComponentSlotPanel owner;
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia RefreshCallback
    * @param scrapParent
    * @tag RefreshCallback.constructor
    **/
    RefreshCallback(ComponentSlotPanel scrapParent)
    {
        this.owner = scrapParent;
    } // of RefreshCallback.constructor
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Avisa al panel y le vuelve a asignar su listener de botones
    * @tag RefreshCallback.i.run
    **/
    public final void run()
    {
        ComponentSlotPanel.updateMessage(this.owner);
        // This is set after the owner is notified, so buttonListener is the fix listener in place
        // when run returns.
        this.owner.setFixListener(this.owner.buttonListener);
    } // of RefreshCallback.i.run

} // of RefreshCallback
