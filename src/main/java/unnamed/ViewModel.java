package unnamed;

/** A model whose changes the main window hears of. */
public interface ViewModel
{
}
