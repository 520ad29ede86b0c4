package unnamed;

import javax.swing.JTextField;
import javax.swing.event.EventListenerList;
import javax.swing.text.Document;

/**
 * A text field that holds at most maxLength characters (none when negative) and tells its edit
 * listeners of each change made to its text, except changes made silently.
 */
public class LimitedTextField extends JTextField
{
    int maxLength = -1;
    /** Set when the text was edited since it was last applied. */
    boolean modified;
    /** Set when the last key released was Enter. */
    boolean enterPressed;
    private boolean silent;
    private boolean selectAllOnFocus;
    private final EventListenerList listeners = new EventListenerList();
    final Updater updater = new Updater();
    final Navigator navigator = new Navigator();

    public LimitedTextField() {
        addFocusListener(new FocusHandler(this));
        addKeyListener(new KeyNavigationHandler(this));
    }

    protected Document createDefaultModel() {
        return new LengthLimitedDocument(this);
    }

    public final void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public final void setMaximumLength(int maxLength) {
        setMaxLength(maxLength);
    }

    public final int getMaxLength() {
        return maxLength;
    }

    public final void setSelectAllOnFocus(boolean selectAll) {
        selectAllOnFocus = selectAll;
    }

    public final void setSelectOnFocus(boolean selectAll) {
        setSelectAllOnFocus(selectAll);
    }

    /** Sets the text, telling the edit listeners only when notify is true. */
    protected final void applyText(String text, boolean notify) {
        boolean was = silent;
        silent = !notify;
        try {
            super.setText(text);
        } finally {
            silent = was;
        }
    }

    public final void setTextSilently(String text) {
        applyText(text, false);
    }

    /**
     * Text set by the program (a model's value) is no edit: the edit listeners are not told. The
     * text shown already (the value just typed, read back) is left as it is, with the caret.
     */
    public void setText(String text) {
        if (text == null || !text.equals(getText()))
            applyText(text, false);
    }

    /** Brings the text into its shown form once it is applied; plain text stays as typed. */
    protected void reformat() {
    }

    final void activate() {
        if (selectAllOnFocus) {
            selectAll();
        }
    }

    final void deactivate() {
        if (modified) {
            navigator.apply();
        }
    }

    public final void addListener(ModelEventListener l) {
        listeners.add(ModelEventListener.class, l);
    }

    public final void removeListener(ModelEventListener l) {
        listeners.remove(ModelEventListener.class, l);
    }

    public final void addEditListener(ModelEventListener l) {
        addListener(l);
    }

    public final void addModelListener(ModelEventListener l) {
        addListener(l);
    }

    public final void addModelEventListener(ModelEventListener l) {
        addListener(l);
    }

    public final void addTextChangeListener(ModelEventListener l) {
        addListener(l);
    }

    public final void addTextListener(ModelEventListener l) {
        addListener(l);
    }

    public final void addInputListener(ModelEventListener l) {
        addListener(l);
    }

    /** Told by the document of each change of the text. */
    final class Updater {
        final void notifyChanged(boolean edited) {
            if (silent) {
                return;
            }
            modified = edited;
            ModelEventListener[] ls = (ModelEventListener[]) listeners.getListeners(ModelEventListener.class);
            for (int i = 0; i < ls.length; i++) {
                ls[i].onEvent(new ObjectEvent(LimitedTextField.this));
            }
        }
    }

    /** Applies or drops an edit when a key is released. */
    final class Navigator {
        final void apply() {
            modified = false;
            reformat();
        }

        final void discard() {
            modified = false;
        }
    }
}
