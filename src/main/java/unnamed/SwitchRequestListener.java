package unnamed;

final class SwitchRequestListener implements SelectionListener
{
	private ConfigurationStateMachine owner;

	SwitchRequestListener(ConfigurationStateMachine owner)
	{
		this.owner = owner;
	}

	/**
	 * The reply to the switch request: taken by the terminal, the machine goes on to poll the switch
	 * (6); refused, failed or from another request, the switch fails (0).
	 */
	public final void onSelection(StateEvent event)
	{
		if (owner.getPendingRequest() != null && owner.getPendingRequest().equals(event.getSource())
				&& event.getCode() == 0 && !event.getState().isValid())
			owner.setState(6);
		else
			owner.setState(0);
	}
}
