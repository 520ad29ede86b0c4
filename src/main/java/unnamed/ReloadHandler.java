/*
 * Callback whose run resets the split panel of the LinkEditorSections it was built with.
 */
package unnamed;

final class ReloadHandler implements Callback {
	
	private LinkEditorSections context;
	
	
	ReloadHandler(LinkEditorSections context) {
		this.context=context;
	}


	public final void run() {
		// Reset the panel:
		this.context.splitPanel.reset();
	}
}
