package unnamed;

import java.util.Collection;

/**
 * What SelectionResetListener resets: its selection is emptied and it is refreshed.
 */
abstract class ResetTarget
{
    Collection selection;

    abstract void refresh();
}
