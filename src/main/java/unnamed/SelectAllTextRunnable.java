/*
 * Selects the whole text of the host's text field when run; an empty field is left as it is.
 */
package unnamed;

final class SelectAllTextRunnable implements Runnable {
	private TextEditorHost owner;


	SelectAllTextRunnable(TextEditorHost comboBoxAdapter) {
		owner = comboBoxAdapter;
	}


	public final void run() {
		String text = owner.textField.getText();

		if (text.length() > 0) {
			owner.textField.select(0, text.length());
		}
	}
}
