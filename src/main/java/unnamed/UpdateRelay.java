package unnamed;

final class UpdateRelay implements TransactionListener{

	public void onResult(Transaction transaction){

		// The result is applied before the connection is disconnected.
		connection.applyResult(transaction.getResult());
		connection.disconnect();
	}

	private TerminalConnection connection;

	UpdateRelay(TerminalConnection TerminalConnection1){
		super();
		connection = TerminalConnection1;
	}
}
