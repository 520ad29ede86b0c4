package unnamed;

/**
 * Reads the terminal's contact details and site grid information into the SITE model, and writes
 * them back when they are edited there.
 */
public final class SiteInfoUpdater extends TerminalTransaction {
    private final SiteInfo model;

    public SiteInfoUpdater(String name, wmt.common.framework.AddressBearing address,
                           wmt.common.framework.Changeable location, SiteInfo model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.CONTACT_DETAILS, 0));
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.SITE_GRID_INFORMATION, 0));
    }

    /** The model marks itself modified at each value set: a value it holds already is not set again. */
    protected final void onObjectsAlt(Object[] values) {
        String contact = ((StringAttribute) values[0]).getValue();
        if (!contact.equals(model.getContact())) model.setContact(contact);
        String grid = ((StringAttribute) values[1]).getValue();
        if (!grid.equals(model.getSiteGrid())) model.setSiteGrid(grid);
        finish();
    }

    protected final void handleNormal(Transaction request) {
        StringAttribute contact = new StringAttribute(getWriteInterface(), Attributes2.CONTACT_DETAILS, 0);
        contact.setStringValue(model.getContact());
        request.addEntry(contact);
        StringAttribute grid = new StringAttribute(getWriteInterface(), Attributes2.SITE_GRID_INFORMATION, 0);
        grid.setStringValue(model.getSiteGrid());
        request.addEntry(grid);
    }
}
