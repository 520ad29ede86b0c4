package unnamed;

final class UpdateRelay implements TransactionListener{

	public void onStateChange(ConnectionEvent event){

		// The state is applied before the connection is disconnected.
		connection.setState(event.getState());
		connection.disconnect();
	}

	private TerminalConnection connection;

	UpdateRelay(TerminalConnection TerminalConnection1){
		super();
		connection = TerminalConnection1;
	}
}
