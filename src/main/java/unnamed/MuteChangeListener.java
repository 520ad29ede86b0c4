package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Shows or hides a link's Remove Mute button when the link's mute changes.
 */
final class MuteChangeListener implements ChangeListener2 {
    private final LinkConfigView view;

    MuteChangeListener(LinkConfigView view) {
        this.view = view;
    }

    public final void onChange(FlaggedEvent event) {
        view.updateMuteVisibility();
    }
}
