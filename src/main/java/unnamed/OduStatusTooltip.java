/*
 * Sets the primary and secondary ODU flag tooltips from a protection mode accessor.
 */
package unnamed;

final class OduStatusTooltip implements Callback
{

	private Accessor source;
	private TransmitPanel owner;

	OduStatusTooltip( TransmitPanel owner, Accessor source )
	{
		this.owner = owner;
		this.source = source;
	}

	public final void run()
	{
		ProtectionMode2 sourceMode;
		// Either fixed mode, primary or secondary, marks both ODUs as locked online; every other
		// value, null included, gives the plain online texts.
		if ( ( ( sourceMode = (ProtectionMode2) this.source.getValue() ) == ProtectionMode2.PRIMARY ) || ( sourceMode == ProtectionMode2.SECONDARY ) )
		{
			this.owner.primaryFlag.setToolTipText( "The Primary ODU is locked online." );
			this.owner.secondaryFlag.setToolTipText(	"The Secondary ODU is locked online." );
			return;
		}

		this.owner.primaryFlag.setToolTipText( "The Primary ODU is online." );
		this.owner.secondaryFlag.setToolTipText( "The Secondary ODU is online." );
	}
}
