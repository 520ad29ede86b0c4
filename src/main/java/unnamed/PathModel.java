package unnamed;

/** The navigation path of the shown view, from the top level down. */
public interface PathModel extends ViewModel
{
    String[] getPath();
}
