package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

// Generate lists of MIB entries from a stored MIB table 
public final class MibIndexList extends ServiceComponentBase implements ListProvider {

	private final BufferReader source;
	private List items;
	
	
	public MibIndexList(ServiceDescriptor informationSource, BufferReader source) {
		super(informationSource);
		Preconditions.checkNotNull(source);
		this.source=source;
		
		this.addServiceDependencies(this.source);
	}
	
	
	/**
	 * Runs once the dependencies are ready; until then getList returns null. The first zero entry
	 * ends the list, so any later entries are ignored even if non-zero.
	 */
	protected final void onDependantsReady() {
		// Read the contents from the table:
		final int[] indices=this.source.readInts(Attributes2.MIB_ENTRIES);
		
		
		this.items=new ArrayList();
		for (int f=0; f<indices.length; f++) {
			final int value=indices[f];
			// A zero entry ends the list
			if (value==0) break;
		
			final Object address=ProtectionType.convertFromMIBEncoding(value);
			
			this.items.add(address);
		}
	}

	
	
	
	/**
	 * Returns the stored list itself, so callers share it.
	 */
	public final List getList() {
		return this.items;
	}
}
