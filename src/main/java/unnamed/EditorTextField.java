package unnamed;

/**
 * The text field a table cell is edited in.
 */
final class EditorTextField extends LimitedTextField
{
}
