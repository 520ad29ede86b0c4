/*
 * A JTextField that keeps only allowed characters, caps text length and colours invalid text red.
 * Its document is a LimitedDocument2 created with this field, and the static applyFilter and
 * validateAndNotify give code outside the class access to the private filtering and to the
 * validation step. The validator, listener list and maxLength are package-visible for that use.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class FilteredTextField
extends JTextField {
    final TextValidator validator;
    final Collection listeners = new ArrayList();
    private final Collection allowedChars = new ArrayList();
    public static final Set digits = Collections.unmodifiableSet(FilteredTextField.toCharacterSet(new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'}));
    /**
     * A value of -1, or any negative value, means no length limit.
     */
    int maxLength = -1;
    /**
     * Captured at construction so validation can restore the colour after showing red.
     */
    Color defaultForeground;

    public static Set toCharacterSet(char[] chars) {
        HashSet hashSet = new HashSet();
        int index = 0;
        while (index < chars.length) {
            Character character = Character.valueOf(chars[index]);
            hashSet.add(character);
            ++index;
        }
        return hashSet;
    }

    public FilteredTextField(TextValidator textValidator) {
        this.validator = textValidator;
        this.defaultForeground = this.getForeground();
    }

    public final void addListener(ModelEventListener modelEventListener) {
        this.listeners.add(modelEventListener);
    }

    @Override
    protected Document createDefaultModel() {
        return new LimitedDocument2(this);
    }

    /**
     * Text already in the field is filtered straight away. For example, with digits allowed,
     * "a1b2" becomes "12".
     */
    public final void setAllowedChars(Collection collection) {
        this.allowedChars.clear();
        this.allowedChars.addAll(collection);
        this.setText(this.filterAllowed(this.getText()));
    }

    public final void setMaxLength(int length) {
        this.maxLength = length;
        int textLength = this.getText().length();
        // Example: with a limit of 3, "12345" is cut to "123"; text already within the limit is
        // left as it is.
        if (this.maxLength >= 0 && textLength > this.maxLength) {
            this.setText(this.getText().substring(0, this.maxLength));
        }
    }

    private String filterAllowed(String string) {
        // An empty allowed set means no filtering, so the text is returned unchanged.
        if (this.allowedChars.isEmpty()) {
            return string;
        }
        StringBuffer stringBuffer = new StringBuffer();
        int index = 0;
        while (index < string.length()) {
            char character = string.charAt(index);
            if (this.allowedChars.contains(new Character(character))) {
                stringBuffer.append(character);
            }
            ++index;
        }
        return stringBuffer.toString();
    }

    static String applyFilter(FilteredTextField field, String string) {
        return field.filterAllowed(string);
    }

    // Marks invalid text in red and informs all listeners of the change.
    static void validateAndNotify(FilteredTextField field) {
        if (field.validator.isValid(field.getText())) {
            field.setForeground(field.defaultForeground);
        } else {
            field.setForeground(Color.red);
        }
        ObjectEvent event = new ObjectEvent(field);
        // Listeners are notified from a copy of the list, so a listener may add or remove
        // listeners during the event without ConcurrentModificationException.
        Iterator iterator = new ArrayList(field.listeners).iterator();
        while (iterator.hasNext()) {
            ModelEventListener modelEventListener = (ModelEventListener)iterator.next();
            modelEventListener.onEvent(event);
        }
    }
}
