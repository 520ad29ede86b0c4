/*
 * Pairs two ODU signal accessors through an EntryRegistry, giving each wrapped entry a listener
 * that refers to the opposite signal. create reads the node's ODU parity and its two-column ODU id
 * table, chooses a table view by parity, and reads both id columns from one row before building
 * the pair.
 */
package unnamed;

/**
 * Stores the 2 ODUs paired together.
 */
public final class DualOduPair
{
	WrappedValue firstSignal;
	WrappedValue secondSignal;
	
	private DualOduPair(Accessor woduSignal, Accessor poduSignal)
	{
		EntryRegistry rdn = new EntryRegistry(new Accessor[] {poduSignal, woduSignal});
		
		firstSignal = rdn.getEntry(poduSignal);
		firstSignal.setListener(new BooleanValueAction(this, woduSignal));

		secondSignal = rdn.getEntry(woduSignal);
		secondSignal.setListener(new PairSyncAction(this, poduSignal));
	}
	
	public final Accessor getSecondSignal()
	{
		return secondSignal;
	}
	
	public final Accessor getFirstSignal()
	{
		return firstSignal;
	}
	
	public static DualOduPair create(Owner model, HierarchyNode node, PortChannel connection)
	{
		ParameterBinding pucOduParity = 
				new ParameterBinding(model.lookup(ServiceRequest.ofItem(
						node.getItem(), Attributes2.ODU_PARITY)), new BinaryThreshold(1, 0));
		
		CombinedSource pucOduTable = model.lookup(
			RadioKey.create(node.getItem(), 
					new ColumnInfo[] { 
						Attributes2.ODU1_ID, 
						Attributes2.ODU2_ID
						}));
		
		// The nodes below read row connection code minus one, so a connection with code 1 reads
		// row 0 of the chosen view.
		TableChooser pucOduView = 
			new TableChooser(
				pucOduParity, 
				pucOduTable, 
				new RowSelector(new RowSelectionPolicy()));
		
		// get the identity of the first ODU channel
		ObservableNode odu1 = new ObservableNode(pucOduView, 
				connection.getCode() - 1, 
				Attributes2.ODU1_ID);
		
		ParameterBinding pucOdu1 = 
			new ParameterBinding(odu1,new BinaryThreshold(1,0));
		
		// get the identity of the second ODU channel
		ObservableNode odu2 = new ObservableNode(pucOduView, 
				connection.getCode() - 1, 
				Attributes2.ODU2_ID);
		
		// pucOdu1 fills the woduSignal parameter, so getSecondSignal returns the entry for the
		// ODU1 binding and getFirstSignal the entry for odu2.
		return new DualOduPair(pucOdu1, odu2);
	}
}
