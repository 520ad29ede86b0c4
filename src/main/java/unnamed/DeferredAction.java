package unnamed;

/**
* Callback that passes a component and an accessor to the owning panel
**/
final class DeferredAction 
implements Callback
{
    private Owner target;
    private Accessor arg;
    private LinkStatusPanel owner;
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia DeferredAction
    * @param scrapParent
    * @param component
    * @param arg
    * @tag DeferredAction.constructor
    **/
    DeferredAction(LinkStatusPanel scrapParent, Owner component, Accessor arg)
    {
        owner = scrapParent;
        this.target = component;
        this.arg = arg;
    } // of DeferredAction.constructor

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Pasa el componente y el accesor al panel
    * @tag DeferredAction.i.run
    **/
    public final void run()
    {
        // Passes the component and accessor references captured at construction. The fields are
        // never reassigned, so every run passes the same pair.
        LinkStatusPanel.updateLinks(owner, target, arg);
    } // of DeferredAction.i.run

} // of DeferredAction
