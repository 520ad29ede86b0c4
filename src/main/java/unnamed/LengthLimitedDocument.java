package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This document limits its text to the maximum length of the associated text
 * field. It listens for changes to the document so it can notify the text
 * field's updater.
 */
final class LengthLimitedDocument
		extends PlainDocument
		implements DocumentListener
{
	private LimitedTextField limitSource;

	/**
	 * Construct the new document.
	 * 
	 * @param limitedTextField
	 *                 a reference to the text field component for this
	 *                 document.
	 */
	public LengthLimitedDocument(final LimitedTextField limitedTextField)
	{
		super();
		this.limitSource = limitedTextField;
		// The document listens to itself, so every insert, remove or attribute change notifies the
		// field's updater.
		addDocumentListener(this);
	}

	/**
	 * @see javax.swing.text.PlainDocument#insertString(int, String,
	 * javax.swing.text.AttributeSet)
	 */
	public void insertString(final int offset, final String str,
			final AttributeSet attr) throws BadLocationException
	{
		String limitedStr = str;
		// A negative maxLength means no limit; null text passes straight through.
		if (str != null && limitSource.maxLength >= 0)
		{
			// figure out how much more is allowed
			final int remaining = limitSource.maxLength - getLength();
			// The limit counts the whole document, not the offset: with maxLength 10 and 8
			// characters present, inserting abcd keeps ab.
			if (remaining <= 0)
			{
				// the text field is already full, so any additional
				// characters are rejected
				limitedStr = "";
			}
			else if (str.length() > remaining)
			{
				// the requested string is too long to fit, only keep the
				// number of characters that will fit (will be 1 or greater)
				limitedStr = limitedStr.substring(0, remaining);
			}
		}
		// An empty string inserts nothing here and fires no event.
		super.insertString(offset, limitedStr, attr);
	}

	/**
	 * This document listener notification method is called when the document
	 * value is changed.
	 * 
	 * @see javax.swing.event.DocumentListener#changedUpdate
	 *            (javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(final DocumentEvent event)
	{
		limitSource.updater.notifyChanged(true);
	}

	/**
	 * This document listener notification method is called when the document
	 * value is changed.
	 * 
	 * @see javax.swing.event.DocumentListener#removeUpdate
	 *           (javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(final DocumentEvent event)
	{
		limitSource.updater.notifyChanged(true);
	}

	/**
	 * <p>
	 * This document listener notification method is called when the document
	 * value is changed.
	 * 
	 * @see javax.swing.event.DocumentListener#insertUpdate
	 *            (javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(final DocumentEvent event)
	{
		limitSource.updater.notifyChanged(true);
	}
}
