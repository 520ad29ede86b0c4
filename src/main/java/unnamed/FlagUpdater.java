/*
 * Copies a boolean check into the view's remoteMode and refreshes the view's visibility.
 */
package unnamed;

final class FlagUpdater implements Callback {
    private ErrorCheckedOperand check;
    private LinkConfigView target;

    FlagUpdater(LinkConfigView view, ErrorCheckedOperand operand) {
        target = view;
        check = operand;
    }

    public final void run() {
        // No output counts as false; a present value must be a Boolean.
        target.remoteMode = check.hasOutput() && ((Boolean) check.getValue()).booleanValue();
        target.updateVisibility();
    }
}
