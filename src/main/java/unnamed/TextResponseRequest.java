/*
 * Requests a text response and decodes it.
 */
package unnamed;

/**
 * For accumulating a response to a text query.
 */
public final class TextResponseRequest extends TerminalTransaction {
  private ModelListener buffer=null;

  public TextResponseRequest(String name, wmt.common.framework.AddressBearing ab,
                             wmt.common.framework.Changeable model,
                             ModelListener buf) {
    super(name, ab,model);
    if (buf==null) throw new NullPointerException();
    this.buffer=buf;
  }

  protected final void handleNew(Transaction k) {
    // Asks for the TEXT_RESPONSE attribute on the read interface, with argument 0.
    k.addEntry(new Packet(getReadInterface(),Attributes2.TEXT_RESPONSE,
                          0));
  }

  protected final void onObjectsAlt(Object[] rv) {
    // The buffer is notified before decoding begins, so it sees a change even for an empty
    // payload.
    this.buffer.onChange();
    // Only the first returned object is used, and it must be a Packet.
    Packet p = (Packet)rv[0];
    byte[] c=p.getPayload();
    boolean stop = false;
    // read up to the first zero byte
    for (int i=0; i<c.length && !stop; i++) {
      byte b =(byte)c[i];
      if (b==0)
        stop=true;
      else {
        wmt.common.framework.SdhMode r=
          wmt.common.framework.SdhMode.fromCode(b);
        this.buffer.setModel(r);
      }
    }
    // Runs whether or not a zero terminator was found.
    finish();
  }
}
