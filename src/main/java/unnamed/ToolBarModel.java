package unnamed;

/** Holds the tool items of the view the main window shows. */
public interface ToolBarModel
{
    void setItems(ToolItem[] items);
}
