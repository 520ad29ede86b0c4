package unnamed;

import javax.swing.event.MouseInputAdapter;

/** A view a DependencyRegistry hands the mouse handler of its objects to. */
public interface Dependent
{
    void addHandler(MouseInputAdapter handler);

    void removeHandler(MouseInputAdapter handler);
}
