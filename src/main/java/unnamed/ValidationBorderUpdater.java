/*
 * Colours a component's border from the validation state of a set of output fields. bind stores
 * the target and fields and registers a task that recomputes the border when any field changes;
 * updateBorder reads both, so bind must come first. Errors take priority over warnings, and
 * warnings count only when the updater was built with showWarnings true.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public final class ValidationBorderUpdater {
    private final Binder2 validator = new Binder2();
    final boolean showWarnings;
    JComponent target;
    OutputTarget[] fields;

    public ValidationBorderUpdater() {
        // Defaults to ignoring warnings, so only errors change the border.
        this(false);
    }

    public ValidationBorderUpdater(boolean showWarnings) {
        this.showWarnings = showWarnings;
    }

    /**
     * Updates border whenever one of the fields change.
     *
     * @param target  component.
     * @param fields  fields to monitor for changes.
     */
    public void bind(JComponent target, OutputTarget... fields) {
        this.target = target;
        this.fields = fields;
        validator.bindAll(fields, target, new BorderUpdateTask(this));
    }

    /**
     * Red border on any error, yellow on a shown warning, otherwise an empty border.
     */
    static void updateBorder(ValidationBorderUpdater updater) {
        boolean hasError = false;
        boolean hasWarning = false;
        OutputTarget[] fields = updater.fields;
        // Checks every field without stopping early, so an error anywhere wins even after a
        // warning has been seen.
        for (int i = 0; i < fields.length; i++) {
            OutputTarget field = fields[i];
            if (field.getStatus().isError()) {
                hasError = true;
            }
            if (updater.showWarnings && field.hasWarning()) {
                hasWarning = true;
            }
        }
        if (hasError) {
            updater.target.setBorder(BorderFactory.createLineBorder(Color.RED, 1));
            return;
        }
        if (hasWarning) {
            updater.target.setBorder(BorderFactory.createLineBorder(Color.YELLOW, 1));
            return;
        }
        // The empty border is 1 pixel on each side, the same width as the line borders, so the
        // component's size stays the same when its state changes.
        updater.target.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }
}
