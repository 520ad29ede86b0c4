package unnamed;

/** Marks a model the user edits (the TEXT model); nothing is called through it. */
public interface Editable {
}
