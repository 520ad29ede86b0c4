/*
 * An Operation whose result joins its parts' values as text, in array order, with the parts as
 * operands; writing a value back through inverse always throws.
 */
package unnamed;


/** The parts' values one after another as text; read only. */
public final class JoinedText implements Operation {
    private final Accessor[] parts;

    public JoinedText(Accessor[] parts) {
        this.parts = parts;
    }

    public OutputTarget[] getOperands() {
        return parts;
    }

    public Object operate() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length; i++)
            text.append(parts[i].getValue());
        return text.toString();
    }

    public void inverse(Object value) {
        throw new UnsupportedOperationException();
    }
}
