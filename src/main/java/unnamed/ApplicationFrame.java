package unnamed;

/** The program's main window. */
public interface ApplicationFrame
{
}
