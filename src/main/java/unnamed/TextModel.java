/*
 * Editable text component with auto refresh turned off. It keeps a listener list that always ends
 * with a TextModelRenewer for this model, plus a separate atomic "active" flag. setText sets the
 * modified flag only when the text changes.
 */
package unnamed;

public final class TextModel
    extends wmt.common.framework.EditableServiceComponent
    implements ValueHolder, Editable {
  private String text="";
  private ListenerList listeners = new ListenerList();

  public TextModel(wmt.common.framework.ServiceDescriptor d) {
    super(d);
    setAutoRefresh(false);
    // Appending at index size() puts the renewer last, after any listeners already present.
    listeners.add(listeners.size(), new TextModelRenewer(this));
  }

  public final String getText() {
    return text;
  }

  public final ListenerList getListeners() {
    return listeners;
  }

  public final void setTextAndListeners( String text,
                                         ListenerList listeners) {
    this.text=text;
    // The caller's list is adopted and gets a renewer appended to it. Unlike setText, this path
    // does not set the modified flag.
    this.listeners=listeners;
    this.listeners.add(listeners.size(), new TextModelRenewer(this));
  }

  public final void setText(String text) {
    if (!this.text.equals(text)) {
      this.text = text;
      setModified(true);
    }
  }

  /**
   * Starts false. It is returned by reference, so every holder of the returned object shares one
   * flag.
   */
  private final java.util.concurrent.atomic.AtomicBoolean active = new java.util.concurrent.atomic.AtomicBoolean();

  // The model as a ValueHolder: its text, and whether the value is in use.
  public final String getValue() {
    return getText();
  }

  public final void setValue(String value) {
    setText(value);
  }

  public final java.util.concurrent.atomic.AtomicBoolean getActiveFlag() {
    return active;
  }
}
