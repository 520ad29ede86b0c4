/*
 * Contract for a target that starts a request for a set of model identifiers on a component. It
 * processes a result together with the context that request returned and an array of tracker
 * listeners. It also reports done, ready and active states and offers stop, cancel, pause and
 * reset controls.
 */
package unnamed;

public interface ControlTarget
    extends wmt.common.framework.Target
{
    /**
     * The returned Context is of the type processResult takes as its information argument.
     */
    public Context startRequest(
        ModelIdentifier[] ids,
        wmt.common.framework.ConfigurableComponent   component);

    public void                          processResult(
        Object                     root,
        Context information,
        wmt.common.framework.TrackerEventListener[]     listeners);

    public void                          accept(
        Object root);

    public boolean                       isDone();

    public void                          reset();

    public boolean                       isReady();

    public void                          register(
        wmt.common.framework.TrackerEventListener listener);

    public void                          stop();

    public Owner getState();

    public boolean                       isActive();

    public void                          cancel();

    public void                          pause();

    public Listener            getResult();
}
