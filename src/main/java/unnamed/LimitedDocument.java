package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This enforces the maximum length limit for the text in the text area
 * and forwards validation events.
 * 
 */
final class LimitedDocument extends PlainDocument implements DocumentListener {

	private LimitedTextArea owner;

	/**
	 * Creates the document.
	 * 
	 * @param ltr the text area whose limit is enforced
	 */
	public LimitedDocument(LimitedTextArea ltr) {
		super();
		this.owner = ltr;
		// The document listens to itself, so every edit reports a validity change.
		addDocumentListener(this);
	}

	/* inherited */
	public final void insertString(int off, String str, AttributeSet a)
			throws BadLocationException 
	{
		// A negative maxLength means no limit.
		if ((str != null) && (owner.maxLength >= 0)) 
		{
			// With maxLength 10 and 8 chars present, inserting "abcd" keeps only "ab". A full
			// document inserts "".
			int freeSpace = owner.maxLength - getLength();
			if (freeSpace <= 0)
				str = "";
			else if (str.length() > freeSpace)
				str = str.substring(0, freeSpace);
		}
		super.insertString(off, str, a);
	}

	/* inherited */
	public final void changedUpdate(DocumentEvent e) {
		// Always reports true. Validity is not computed here.
		owner.listener.onValidityChanged(true);
	}

	/* inherited */
	public final void removeUpdate(DocumentEvent e) {
		owner.listener.onValidityChanged(true);
	}

	/* inherited */
	public final void insertUpdate(DocumentEvent e) {
		owner.listener.onValidityChanged(true);
	}
}
