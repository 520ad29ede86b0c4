/*
 * Creates DacSettings views for a version, each tied to the ChangeListener2 given at construction.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

public final class ViewFactory implements ConfigurableFactory {

    private ChangeListener2 source;


    public ViewFactory(final ChangeListener2 source) {
        this.source = source;
    }


    public final Configurable createView(final VersionNumber version) {
        return new DacSettings(source, version);
    }

    /**
     * Delegates to createView, so both methods return the same kind of object.
     */
    public final Configurable create(final VersionNumber version) {
        return createView(version);
    }
}
