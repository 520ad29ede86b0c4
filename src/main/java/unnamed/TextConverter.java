/*
 * Converts between a digit string and an array of 64 priorities, one per code point: create reads
 * the text (or a byte array's bytes) and toNumber joins each entry's encoding back into a string.
 */
package unnamed;

/** The DiffServ table: one digit a code point (64), each the internal priority (PortPriorityDefault) it maps to. */
final class TextConverter implements ValueConverter {
    public final Object create(Object text) {
        String digits = text instanceof ByteArrayValue ? new String(((ByteArrayValue) text).getBytes()) : String.valueOf(text);
        PortPriorityDefault[] priorities = new PortPriorityDefault[64];
        for (int i = 0; i < priorities.length; i++) {
            // Positions past the text's end get 0, and a non-digit gets -1, which Math.max raises
            // to 0; for example, "3x" gives 3 at code point 0 and 0 everywhere else.
            int code = i < digits.length() ? Character.digit(digits.charAt(i), 10) : 0;
            priorities[i] = ButtonCallback.priority(Math.max(code, 0));
        }
        return priorities;
    }

    public final Object toNumber(Object priorities) {
        StringBuffer digits = new StringBuffer();
        Object[] list = (Object[]) priorities;
        for (int i = 0; i < list.length; i++) {
            digits.append(((EncodedEnum) list[i]).getEncoding());
        }
        return digits.toString();
    }
}
