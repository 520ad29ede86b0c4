package unnamed;

/** A component that holds an edit in progress, which stopEditing commits. */
public interface EditableComponent {
    void stopEditing();
}
