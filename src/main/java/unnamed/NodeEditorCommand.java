/*
 * Callback whose run calls a static NodeEditor helper with its editor and false.
 */
package unnamed;

final class NodeEditorCommand implements Callback
{
    private NodeEditor owner;

    NodeEditorCommand( NodeEditor owner )
    {
        this.owner = owner;
    }

    public final void run()
    {
        NodeEditor.access$700( owner, false );
    }
}
