/*
 * Runs as a terminal transaction in two directions. handleNew queues reads of the NAME and SITE
 * string attributes, and onObjectsAlt copies the two replies into the model and finishes.
 * handleNormal queues writes of the model's current name and description to the same two
 * attributes.
 */
package unnamed;

/**
 * Reads the terminal's name and site into the SITE_CONTEXT model, and writes them back when they
 * are edited there.
 */
public final class SiteContextUpdater extends TerminalTransaction {
    private final SiteContext model;

    public SiteContextUpdater(String name, wmt.common.framework.AddressBearing address,
                              wmt.common.framework.Changeable location, SiteContext model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        // The reply order follows this queue order: NAME comes back in values[0] and SITE in
        // values[1].
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.NAME, 0));
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.SITE, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        // Each value is set without first comparing it to what the model holds.
        model.setName(((StringAttribute) values[0]).getValue());
        model.setDescription(((StringAttribute) values[1]).getValue());
        // finish is called only after both values are in the model.
        finish();
    }

    protected final void handleNormal(Transaction request) {
        // Writes go under getWriteInterface, while reads in handleNew use getReadInterface.
        StringAttribute name = new StringAttribute(getWriteInterface(), Attributes2.NAME, 0);
        name.setStringValue(model.getName());
        request.addEntry(name);
        StringAttribute site = new StringAttribute(getWriteInterface(), Attributes2.SITE, 0);
        site.setStringValue(model.getDescription());
        request.addEntry(site);
    }
}
