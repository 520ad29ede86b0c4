package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JTextArea;
import javax.swing.event.EventListenerList;
import javax.swing.text.Document;

/**
 * A text area that holds at most the character limit (none when negative), tells its model
 * listeners of each change, and passes Tab on to move the focus instead of typing it.
 */
public final class LimitedTextArea extends JTextArea
{
    int maxLength = -1;
    private final EventListenerList listeners = new EventListenerList();
    final Listener listener = new Listener();
    private boolean silent;

    public LimitedTextArea() {
        setLineWrap(true);
        setWrapStyleWord(true);
        addFocusListener(new SelectAllFocusHandler(this));
        addKeyListener(new TabKeyHandler(this));
    }

    protected Document createDefaultModel() {
        return new LimitedDocument(this);
    }

    public final void setCharacterLimit(int limit) {
        maxLength = limit;
    }

    /**
     * Text set by the program (a model's value) is no edit: the model listeners are not told. The
     * text shown already (the value just typed, read back) is left as it is, with the caret.
     */
    public void setText(String text) {
        if (text != null && text.equals(getText())) return;
        silent = true;
        try {
            super.setText(text);
        } finally {
            silent = false;
        }
    }

    public final void addModelListener(ModelEventListener l) {
        listeners.add(ModelEventListener.class, l);
    }

    /** Focus gained: the whole text is selected, so typing replaces it. */
    static void selectAllText(LimitedTextArea area) {
        area.selectAll();
    }

    /** Focus lost: the selection is dropped. */
    static void dropSelection(LimitedTextArea area) {
        area.select(0, 0);
    }

    static void handleTabKey(LimitedTextArea area, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_TAB) {
            event.consume();
            if (event.isShiftDown()) {
                area.transferFocusBackward();
            } else {
                area.transferFocus();
            }
        }
    }

    /** Told by the document of each change of the text. */
    final class Listener {
        final void onValidityChanged(boolean changed) {
            if (silent) return;
            ModelEventListener[] ls = (ModelEventListener[]) listeners.getListeners(ModelEventListener.class);
            for (int i = 0; i < ls.length; i++) {
                ls[i].onEvent(new ObjectEvent(LimitedTextArea.this));
            }
        }
    }
}
