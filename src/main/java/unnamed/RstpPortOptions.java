/*
 * Reads and writes per-port link options through the TerminalTransaction callbacks, keeping the
 * decoded values in a PowerControl. fillRequest asks for two capability attributes, and onObjects
 * decodes them into settings and into the linkSwitching and propagating fields. handleNew then
 * reads address learning, plus rapid TC failure detection and link status propagation when
 * propagating is true. onObjectsAlt decodes those values in the same order and calls finish.
 * handleNormal writes address learning back from settings and, when settings report propagation
 * capability, the two propagation attributes as well.
 */
package unnamed;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class RstpPortOptions extends TerminalTransaction
{
	public RstpPortOptions(String name, AddressBearing parentAddress, Changeable interfaceChangeListener,
						   PowerControl settings)
	{
		super(name, parentAddress, interfaceChangeListener);

		// Null settings are rejected at once because every callback writes into them.
		if (settings == null)
		{
			throw new NullPointerException();
		}

		this.settings = settings;
	}
	private PowerControl settings = null;
	private boolean linkSwitching = false;
	private boolean propagating = false;

	@Override
	protected final void fillRequest(final Transaction request)
	{
		request.addEntry(new IntegerValue(getReadInterface(), Attributes2.LINK_SWITCHING_GROUP_AVAILABLE, 0));
		request.addEntry(new IntegerValue(getReadInterface(), Attributes2.LINK_STATUS_PROPAGATING_CAPABILITY, 0));
	}

	@Override
	protected final void onObjects(final Object[] data)
	{
		IntegerValue switchingValue = (IntegerValue) data[0];
		IntegerValue capabilityValue = (IntegerValue) data[1];

		// A value that toBoolean rejects is recorded with addDetail and taken as false; settings
		// are still updated either way.
		try
		{
			linkSwitching = CommanderCodec.toBoolean(switchingValue.getValue());
		}
		catch (IllegalArgumentException e)
		{
			addDetail("Link switching Group Available", "Invalid/Unknown", "false");
			linkSwitching = false;
		}
		settings.setLinkSwitchingAvailable(linkSwitching);

		try
		{
			propagating = CommanderCodec.toBoolean(capabilityValue.getValue());
		}
		catch (IllegalArgumentException e)
		{
			addDetail("Link Status Propagating Capability", "Invalid/Unknown", "false");
			propagating = false;
		}
		settings.setPropagationCapable(propagating);
	}

	@Override
	protected final void handleNew(final Transaction request)
	{
		request.addEntry(new IntegerValue(getReadInterface(), Attributes2.ADDRESS_LEARNING, 0));

		// The entry order here must match the indexes read in onObjectsAlt: index 0 is address
		// learning, then indexes 1 and 2 only when propagating is true.
		if (propagating)
		{
			request.addEntry(new IntegerValue(getReadInterface(), Attributes2.RAPID_TC_FAILURE_DETECTION, 0));
			request.addEntry(new IntegerValue(getReadInterface(), Attributes2.LINK_STATUS_PROPAGATION, 0));
		}
	}

	@Override
	protected final void onObjectsAlt(final Object[] data)
	{
		final IntegerValue learningValue = (IntegerValue) data[0];
		try
		{
			final boolean isLearning = CommanderCodec.toBoolean(learningValue.getValue());
			settings.setAddressLearning(isLearning);
		}
		catch (IllegalArgumentException e)
		{
			settings.setAddressLearning(false);
			addDetail("Address Learning", "Unknown", "false");
		}

		// Reads data[1] and data[2] only under the same propagating condition that added them in
		// handleNew.
		if (propagating)
		{
			final IntegerValue detectionValue = (IntegerValue) data[1];
			try
			{
				ProtectionMode prot = (ProtectionMode) ProtectionMode.encodingKey.getEntryFor(detectionValue);
				settings.setRapidTcFailureDetection(prot);
			}
			catch (UnknownEncodingException uee)
			{
				settings.setRapidTcFailureDetection(ProtectionMode.noDetection);
				addDetail("Rapid TC Failure Detection",
						"Invalid/Unknown '" + detectionValue.getValue() + "'",
						ProtectionMode.noDetection.getName());
			}

			final IntegerValue propagationValue = (IntegerValue) data[2];
			try
			{
				// This local shadows the field, which keeps the capability result from onObjects.
				final boolean propagating = CommanderCodec.toBoolean(propagationValue.getValue());
				settings.setLinkStatusPropagation(propagating);
			}
			catch (IllegalArgumentException e)
			{
				settings.setLinkStatusPropagation(false);
				addDetail("Link Status propagation",
						"Unknown", "false");
			}
		}

		finish();
	}

	@Override
	protected final void handleNormal(final Transaction request)
	{
		final IntegerValue addrLearning = new IntegerValue(getWriteInterface(), Attributes2.ADDRESS_LEARNING);
		final boolean addrLearningB = settings.isAddressLearning();
		// Booleans are written as 1 for true and 2 for false.
		addrLearning.setIntValue(addrLearningB ? 1 : 2);
		request.addEntry(addrLearning);

		// Guarded by the settings capability flag, which onObjects sets from the decoded
		// propagating value.
		if (settings.isPropagationCapable())
		{
			final IntegerValue rapidTCFailureDetection =
					new IntegerValue(getWriteInterface(), Attributes2.RAPID_TC_FAILURE_DETECTION, 0);
			rapidTCFailureDetection.setIntValue(settings.getRapidTcFailureDetection().getEncoding());
			request.addEntry(rapidTCFailureDetection);

			final IntegerValue lsp = new IntegerValue(getWriteInterface(), Attributes2.LINK_STATUS_PROPAGATION);
			final boolean lspB = settings.isLinkStatusPropagation();
			lsp.setIntValue(lspB ? 1 : 2);
			request.addEntry(lsp);
		}
	}
}// CLASS RstpPortOptions
