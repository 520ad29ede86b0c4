package unnamed;

public final class TextModel
    extends wmt.common.framework.EditableServiceComponent
    implements ValueHolder, Editable {
  private String text="";
  private ActionEvent2 listeners = new ActionEvent2();

  public TextModel(wmt.common.framework.ServiceDescriptor d) {
    super(d);
    setAutoRefresh(false);
    listeners.addListener(new RefreshListener2(this));
  }

  public final String getText() {
    return text;
  }

  public final ActionEvent2 getListeners() {
    return listeners;
  }

  /**
   * The new listener set gets its own refresh listener, just as the constructor's set did.
   */
  public final void setTextAndListeners( String text,
                                         ActionEvent2 listeners) {
    this.text=text;
    this.listeners=listeners;
    this.listeners.addListener(new RefreshListener2(this));
  }

  /**
   * The modified flag is set only when the text really changes, so setting the same text again
   * does nothing.
   */
  public final void setText(String text) {
    if (!this.text.equals(text)) {
      this.text = text;
      setModified(true);
    }
  }
}
