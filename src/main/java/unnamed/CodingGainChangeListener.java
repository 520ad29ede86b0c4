package unnamed;

/**
 * Shows the coding gain part of a row's modulation type: "Standard" of "Standard High"; a type
 * without one shows none.
 */
final class CodingGainChangeListener implements ObjectMapper {
    CodingGainChangeListener(LinkEditorSections sections) {
    }

    public final Object create(Object value) {
        String name = String.valueOf(value);
        int space = name.lastIndexOf(' ');
        return space < 0 ? "" : name.substring(0, space);
    }
}
