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
        Accessor referenceModulation = sections.settingsHelper.getReferenceModulation();
        Object reference = referenceModulation.hasOutput() ? referenceModulation.getValue() : null;
        return reference == null || !reference.equals(((Instance) row).get(Attributes2.MODULATION));
    }
}
