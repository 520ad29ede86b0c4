package unnamed;

/**
 * Keeps the modulations chosen for the link (their Selected column is set): the reference
 * modulation is one of them.
 */
final class ReferenceModulationSource implements ItemFilter {
    ReferenceModulationSource(LinkEditorSections sections) {
    }

    public final boolean applies(Instance item) {
        return Boolean.TRUE.equals(item.get(MembershipColumn.MEMBER_COLUMN));
    }
}
