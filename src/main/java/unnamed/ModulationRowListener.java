package unnamed;

/**
 * Which rows of the modulation editor may be changed: the reference modulation must stay among
 * the chosen ones, so its row is locked while it is the reference.
 */
final class ModulationRowListener implements ObjectPredicate {
    private final LinkEditorSections sections;

    ModulationRowListener(LinkEditorSections sections) {
        this.sections = sections;
    }

    public final boolean applies(Object row) {
        Object reference = sections.settingsHelper.getReferenceModulation().getValue();
        return reference == null || !reference.equals(((Instance) row).get(Attributes2.MODULATION));
    }
}
