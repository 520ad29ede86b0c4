package unnamed;

import java.awt.Frame;

/** SoftwareStatusPanel's report of a software load: its problems, or that it completed. OK closes it. */
final class SoftwareProblemsDialog extends SendChangesDialog {
    SoftwareProblemsDialog(SoftwareStatusPanel panel, Frame frame) {
        super(frame);
    }

    public void performSend() {
    }
}
