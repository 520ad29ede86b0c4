/*
 * Reads and writes a peer's polarity and partner info as a terminal transaction. fillRequest asks
 * for the IS_SWITCH attribute, and onObjects sets the peer active only when its value is 1,
 * finishing at once otherwise. handleNew adds read entries for polarity and partner info, and
 * onObjectsAlt applies the returned values to the peer. handleNormal adds write entries filled
 * from the peer.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class PeerPolarityTask extends TerminalTransaction
{
  private final Activatable peer;

  public PeerPolarityTask(String address,
                          AddressBearing owner,
                          Changeable changeable,
                          Activatable peer)
  {
    super(address, owner, changeable);
    Preconditions.checkNoNulls(peer);
    this.peer = peer;
  }

  protected final void fillRequest(Transaction msg)
  {
    msg.addEntry(new IntegerValue(this.getReadInterface(),
                                  Attributes2.IS_SWITCH,
                                  0));
  }

  protected final void onObjects(Object[] objects)
  {
    IntegerValue isASwitch = (IntegerValue) objects[0];

    // Any value other than 1 counts as not a switch; the peer is then made inactive and the task
    // finishes here.
    boolean active = isASwitch.getValue() == 1;

    this.peer.setActive(active);

    if (!active)
    {
      this.finish();
    }
  }
  
  protected final void handleNew(Transaction res)
  {
    res.addEntry(new IntegerValue(this.getReadInterface(),
                                  Attributes2.PEER_POLARITY,
                                  0));

    res.addEntry(new StringAttribute(this.getReadInterface(),
                                     Attributes2.PEER_PARTNER_INFO,
                                     0));
  }

  protected final void handleNormal(Transaction res)
  {
    IntegerValue polarity = new IntegerValue(this.getWriteInterface(),
                                             Attributes2.PEER_POLARITY,
                                             0);

    // The written polarity is the numeric value of the peer's current polarity.
    polarity.setIntValue(this.peer.getPolarity().getValue());

    res.addEntry(polarity);

    StringAttribute partnerInfo = new StringAttribute(this.getWriteInterface(),
                                                      Attributes2.PEER_PARTNER_INFO,
                                                      0);

    partnerInfo.setValue(this.peer.getPartnerInfo());

    res.addEntry(partnerInfo);
  }
  
  protected final void onObjectsAlt(Object[] objects)
  {
    // objects[0] and objects[1] are read as polarity and partner info, the order in which
    // handleNew adds them.
    IntegerValue polarity = (IntegerValue) objects[0];

    try
    {
      // An unknown polarity value makes fromValue throw IllegalArgumentException; the peer then
      // gets HORIZONTAL, and a detail records that the value was unknown.
      this.peer.setPolarity(PeerPolarity.fromValue(polarity.getValue()));
    }
    catch (IllegalArgumentException ex)
    {
      this.peer.setPolarity(PeerPolarity.HORIZONTAL);

      this.addDetail("Peer Polarity",
                     "Unknown",
                     PeerPolarity.HORIZONTAL.toString());
    }
    
    StringAttribute partnerInfo = (StringAttribute) objects[1];

    try
    {
      this.peer.setPartnerInfo(partnerInfo.getValue());
    }
    catch (IllegalInputException ex)
    {
      // If the peer rejects the partner info, it receives instead the result of prefixOf applied
      // to the same value with 64.
      this.peer.setPartnerInfo(prefixOf("Peer Partner Info",
                                        partnerInfo.getValue(),
                                        64));
    }
    // finish runs after both values are applied, whichever fallbacks were taken.
    this.finish();
  }
}
