package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document listener that calls a single abstract callback routine whenever
 * the document is changed.
 */
public abstract class DocumentChangeAdapter implements DocumentListener {
	
	private boolean changed = false;

	/**
	 * Constructor
	 */
	public DocumentChangeAdapter() {
		super();
	}
	
	/*
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent event) {
		// All three event kinds, including attribute-only changes, call the same routine.
		// Implementers cannot tell an insert from a remove.
		onDocumentChanged();
	}

	/*
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent event) {
		onDocumentChanged();
	}

	/*
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent event) {
		onDocumentChanged();
	}
	
	/**
	 * Called each time the document changes
	 */
	public abstract void onDocumentChanged();
}
