package unnamed;

import java.awt.Color;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A class that allows a text field to be validated against a validator.  If the
 * current text in the field is invalid, the background of the field is set to the
 * invalid field color and hovering over the field will display the validator's message.
 * When the field is set to a valid entry, the background color will be restored to
 * whatever it was originally.
 *
 */
public final class ValidatedField
{
    LimitedTextField field;
    TextValidator validator;
    private Color background;
    String lastValidText;
    private String toolTip;

    /**
     * Constructs a new ValidatedField using the specified field and validator.
     *
     * @param _field the field to validate against
     * @param _validator the validator to validate against
     */
    public ValidatedField(final LimitedTextField _field,
                          final TextValidator _validator) {
        field = _field;
        validator = _validator;
        // The background is captured once here. Later background changes made elsewhere are not
        // what gets restored.
        background = field.getBackground();
        field.addTextChangeListener(new ValidatingTextListener(this));
        field.addFocusListener(new FocusRefreshListener(this));
    }

    final void restoreToolTip() {
        field.setToolTipText(toolTip);
    }

    final void restoreBackground() {
        field.setBackground(background);
    }

    /**
     * Sets the contents of the field.
     *
     * @param _text text to set as the field contents
     */
    public void setText(final String _text) {
        // The text is stored as last valid without running the validator.
        lastValidText = _text;
        field.setText(lastValidText);
        // The tooltip is captured after setting the text and is restored whenever the text is
        // valid.
        toolTip = field.getToolTipText();
    }

    /**
     * Returns the last valid text.
     *
     * @return  the last valid input value
     */
    public String getValidText() {
        final String text = field.getText();
        // Invalid text returns lastValidText, which is null if setText was never called.
        return validator.isValid(text) ? text : lastValidText;
    }

    /** Its listeners' names for the two checks below: on each edit and on focus gained. */
    final void validate() {
        showValidity(this);
    }

    /** On focus lost. */
    final void commit() {
        revertIfInvalid(this);
    }

    /**
     * Marks the field as invalid, or restores its look when the text is valid.
     */
    static void showValidity(final ValidatedField _validatedField) {
        final String text = _validatedField.field.getText();
        if (_validatedField.validator.isValid(text)) {
            _validatedField.restoreBackground();
            _validatedField.restoreToolTip();
            return;
        }
        // Invalid text gets the "InvalidField" color, and its tooltip shows the validator's
        // message.
        _validatedField.field.setBackground(PortalLookAndFeel.getColor("InvalidField"));
        _validatedField.field.setToolTipText(_validatedField.validator.getErrorMessage());
    }

    /**
     * Keeps valid text as the last valid value, or reverts the field to it.
     */
    static void revertIfInvalid(final ValidatedField _validatedField) {
        // Invalid text is reverted to lastValidText and the original look comes back. Valid text
        // becomes the new last valid value.
        if (!_validatedField.validator.isValid(_validatedField.field.getText())) {
            _validatedField.restoreBackground();
            _validatedField.restoreToolTip();
            _validatedField.field.setText(_validatedField.lastValidText);
            return;
        }
        _validatedField.lastValidText = _validatedField.field.getText();
    }
}
