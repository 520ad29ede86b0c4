package unnamed;

/**
 * Shows the modulation part of a row's modulation type: "High" of "Standard High".
 */
final class ModulationChangeListener implements ObjectMapper {
    ModulationChangeListener(LinkEditorSections sections) {
    }

    public final Object create(Object value) {
        String name = String.valueOf(value);
        int space = name.lastIndexOf(' ');
        return space < 0 ? name : name.substring(space + 1);
    }
}
