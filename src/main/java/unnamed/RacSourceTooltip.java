/*
 * Sets the tooltips of the primary and secondary link indicators from a protection mode accessor,
 * telling which ODU the RAC takes data from.
 */
package unnamed;

final class RacSourceTooltip implements Callback
{

	private Accessor source;
	private TransmitPanel owner;

	RacSourceTooltip( TransmitPanel owner, Accessor source )
	{
		this.owner = owner;
		this.source = source;
	}

	public final void run()
	{
		ProtectionMode2 sourceMode;
		// A fixed primary or secondary mode gives each link its own locked text; any other value,
		// null included, gives both links the same both-ODUs text.
		if ( ( ( sourceMode = (ProtectionMode2) this.source.getValue() ) == ProtectionMode2.PRIMARY ) || ( sourceMode == ProtectionMode2.SECONDARY ) )
		{
			this.owner.primaryLink.setToolTipText( "The RAC is locked to receiving data only from the Primary ODU." );
			this.owner.secondaryLink.setToolTipText(	"The RAC is locked to receiving data only from the Secondary ODU." );
			return;
		}

		String unknownMode = "The RAC receiving data from both the Primary and Secondary ODUs.";
		this.owner.primaryLink.setToolTipText( unknownMode );
		this.owner.secondaryLink.setToolTipText( unknownMode );
	}
}
