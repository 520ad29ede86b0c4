/*
 * Swing panel for editing a terminal's name and description, the site's contact, grid text and up
 * to five notes, with the terminal type shown read-only. onEventB receives the three models under
 * the keys from createItems, stores them and passes the event on. handleChange then refreshes the
 * fields of whichever model changed and enables the field group only while all three models are
 * valid. Edits flow from the fields through EventForwarder to textEdited, which writes each text
 * back to its model. All fields start disabled until valid models arrive.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.GridConstraints;

public final class InformationConfigPanel extends AbstractPanel {
	
	
	
	
	// Track the items
	NamedItem terminalModel=null;
	/**
	 * Package-visible, like terminalModel, so that the static textEdited can write to it.
	 */
	SiteInfoListener siteModel=null;
	private EditableItemSource typeModel=null;

	// Layout management
	private final ValidityGroup validator=new ValidityGroup();
	/**
	 * Column layout: labels in grid column 0, fields in column 1, one row per item.
	 */
	private final ColumnLayout layout=new ColumnLayout();


	// Label and data-entry panels
	private final AnimatedIconLabel terminalNameLabel=new AnimatedIconLabel();
	private final AnimatedIconLabel siteNameLabel=new AnimatedIconLabel();
	private final AnimatedIconLabel contactLabel=new AnimatedIconLabel();
	private final AnimatedIconLabel siteGridLabel=new AnimatedIconLabel();

	/**
	 * Five fixed slots; slot f shows site note f, and each slot is hidden until the site model
	 * reports a note at that index.
	 */
	private final AnimatedIconLabel[] notesLabels=new AnimatedIconLabel[5];
	
	/**
	 * Package-visible text fields let textEdited identify the event source by identity.
	 */
	final LimitedTextField terminalNameText=new LimitedTextField();
	private final JPanel spacerPanel=new javax.swing.JPanel();
	/**
	 * Despite its name, this field edits the terminal model's description (see handleChange and
	 * textEdited).
	 */
	final LimitedTextField siteNameText=new LimitedTextField();
	final LimitedTextField siteGridText=new LimitedTextField();
	final LimitedTextField[] notesTexts=new LimitedTextField[5];
	final LimitedTextArea contactText=new LimitedTextArea();
	private final EnableableScrollPane contactScroll=new EnableableScrollPane();
	
	
	
	private final ModelEventListener modelListener;

	// Text items:
	private final LimitedTextField terminalTypeText=new LimitedTextField();


	/**
	 * Keys under which onEventB looks up the three models; createItems returns the same three
	 * keys.
	 */
	private final ModelIdentifier terminalNameKey, siteNameKey, typeKey;

	/**
	 * Plain JLabel with no mnemonic or labelFor, because its field is read-only.
	 */
	private final JLabel terminalTypeLabel=new JLabel();

	
	
	
	// Initialise the panel
	public InformationConfigPanel() {
		this.terminalNameKey=new ModelIdentifier(ComponentKind.TERMINAL, ColorKey.DEFAULT);
		this.siteNameKey=new ModelIdentifier(ComponentKind.SITE, ColorKey.DEFAULT);
		this.typeKey=new ModelIdentifier(ComponentKind.TERMINAL_TYPE, ColorKey.DEFAULT);
		
		// Slots stay hidden until updateNoteFields finds a matching note.
		for (int f=0; f<5; f++) {
			this.notesLabels[f]=new AnimatedIconLabel();
			this.notesLabels[f].setVisible(false);
			this.notesTexts[f]=new LimitedTextField();
			this.notesTexts[f].setVisible(false);
		}
		
		// Created before buildLayout, which registers it on the text fields.
		this.modelListener=new EventForwarder(this);
		
		
		this.buildLayout();
	}
	

	/**
	 * Declares the models this panel needs; onEventB later reads each of them back by the same
	 * key.
	 */
	protected final ModelIdentifier[] createItems() {
		ModelIdentifier[] items=new ModelIdentifier[] {this.terminalNameKey,
														   this.siteNameKey,
													       this.typeKey};
		return items;
	}

	

	
	public final void onEventB(Context models) {
		
		NamedItem terminal=(NamedItem)models.get(this.terminalNameKey);
		SiteInfoListener site=(SiteInfoListener)models.get(this.siteNameKey);
		EditableItemSource type=(EditableItemSource)models.get(this.typeKey);
		
		SiteInfoListener siteModel=site;
		NamedItem terminalModel=terminal;
		
		// Checked before any field is assigned, so a null model leaves the earlier models in
		// place.
		Preconditions.checkNoNulls(terminalModel, siteModel, type);
		
		// Save the models:
		this.terminalModel=terminalModel;
		this.siteModel=siteModel;
		this.typeModel=type;
		
		// Pass the event up the food-chain:
		this.handleEvent(models);
	}
	
	

	
	
	/**
	 * Dereferences all three stored models, so onEventB must have run first. The group is
	 * re-enabled or disabled on every change, whichever model changed.
	 */
	public final void handleChange(ValidatableModel changedModel, AttributedEvent commandQueue) {
		boolean enableView=this.terminalModel.isModelValid()
							  &&
							  this.siteModel.isModelValid()
							  &&
							  this.typeModel.isModelValid();
		
		
		// Enable or disable the item
		this.validator.setEnabled(enableView);
		
		
		// Compares by identity to route the change to the fields fed by that model only.
		if (changedModel==this.terminalModel) {
			if (this.terminalModel.isModelValid()) {
				// The length limit is set before the text, and the tooltip repeats the same limit.
				this.terminalNameText.setMaxLength(32);
				this.terminalNameText.setText(this.terminalModel.getName());
				this.terminalNameText.setToolTipText("Maximum "+32+" characters.");
				
				this.siteNameText.setMaxLength(32);
				this.siteNameText.setText(this.terminalModel.getDescription());
				this.siteNameText.setToolTipText("Maximum "+32+" characters.");
			}
		}
		else if (changedModel==this.siteModel) {
			// Reached only for the site model; contact, grid and notes all come from it.
			updateNoteFields();
		}
		else if (changedModel==this.typeModel) {
			if (this.typeModel.isModelValid()) this.terminalTypeText.setText(this.typeModel.getDefinition().getName());
		}
	}
	
	
	/**
	 * Fills contact, grid and notes only while the site model is valid. Present notes are numbered
	 * consecutively, e.g. notes at 0 and 2 with none at 1 give labels "(1)" and "(2)" with
	 * mnemonics '1' and '2', and slot 1 is hidden.
	 */
	private void updateNoteFields() {
		if (this.siteModel.isModelValid()) {
			// Text area limit 64, against 40 for the grid field and 32 for the name fields.
			this.contactText.setCharacterLimit(64);
			this.contactText.setText(this.siteModel.getContact());
			this.contactText.setToolTipText("Maximum "+64+" characters.");
			
			this.siteGridText.setMaxLength(40);
			this.siteGridText.setText(this.siteModel.getSiteGrid());
			this.siteGridText.setToolTipText("Maximum "+40+" characters.");
			
			// One-based and counts only present notes, so label numbers and mnemonics skip absent
			// slots.
			int currentNote=1;
			
			for (int f=0; f<this.siteModel.getNoteCount(); f++) {
				if (this.siteModel.hasNote(f)) {
					this.notesLabels[f].setText(this.siteModel.getNoteDescription(f)+" ("+currentNote+"):");
					this.notesLabels[f].setDisplayedMnemonic(String.valueOf(currentNote).charAt(0));
					this.notesLabels[f].setVisible(true);
					
					this.notesTexts[f].setMaxLength(64);
					this.notesTexts[f].setText(this.siteModel.getNote(f));
					this.notesTexts[f].setVisible(true);
					
					currentNote++;
				}
				else {
					this.notesLabels[f].setVisible(false);
					this.notesTexts[f].setVisible(false);
				}
			}
		}
	}


	
	/**
	 * Hides the whole field group when the panel is not editable, besides the superclass cursor
	 * change.
	 */
	protected final void updateCursor(boolean editable) {
		super.updateCursor(editable);
		this.validator.setVisible(editable);
	}
	
	
	
	/**
	 * Resets every component registered in the validity group.
	 */
	public final void onReset() {
		// Reset the fields:
		this.validator.resetAll();
	}
	
	
	
	
	/**
	 * Registers each field in the validity group, wires edit listeners, sets component names,
	 * label texts and mnemonics, then places everything on the grid.
	 */
	private void buildLayout() {

		// Lock the fields until models are provided
		this.validator.add(this.terminalNameLabel);
		this.validator.add(this.terminalNameText);
		this.validator.add(this.siteNameLabel);
		this.validator.add(this.siteNameText);
		this.validator.add(this.contactLabel);
		this.validator.add(this.contactText);
		this.validator.add(this.contactScroll);
		this.validator.add(this.siteGridLabel);
		this.validator.add(this.siteGridText);
		this.validator.add(this.terminalTypeLabel);
		this.validator.add(this.terminalTypeText);
		
		for (int f=0; f<5; f++) {
			this.validator.add(this.notesLabels[f]);
			this.validator.add(this.notesTexts[f]);
		}
		
		// Kept disabled until handleChange sees all three models valid.
		this.validator.setEnabled(false);
		
		
		// Add listeners:
		this.terminalNameText.addEditListener(this.modelListener);
		this.siteNameText.addEditListener(this.modelListener);
		// The contact area uses addModelListener, unlike the text fields, but feeds the same
		// forwarder.
		this.contactText.addModelListener(this.modelListener);
		this.siteGridText.addEditListener(this.modelListener);
		
		
		// Set names:
		this.setName("InformationConfigViewPanel");
		
		// Component names identify the fields, e.g. for lookup by name.
		this.terminalNameText.setName("TerminalNameText");
		this.siteNameText.setName("SiteNameText");
		this.contactText.setName("ContactText");
		this.siteGridText.setName("SiteGridText");
		this.terminalTypeText.setName("TerminalTypeText");
		
		this.terminalNameLabel.setName("TerminalNameLabel");
		this.siteNameLabel.setName("SiteNameLabel");
		this.contactLabel.setName("ContactLabel");
		this.siteGridLabel.setName("SiteGridLabel");
		
		
		this.terminalNameLabel.setText("Terminal Name:");
		this.terminalNameLabel.setDisplayedMnemonic('N');
		// Index 9 of "Terminal Name:" is the capital N of "Name"; without it the mnemonic would
		// underline the first 'n', at index 5. The text is set first so that the index is valid.
		this.terminalNameLabel.setDisplayedMnemonicIndex(9);
		this.terminalNameLabel.setLabelFor(this.terminalNameText);
		
		this.siteNameLabel.setDisplayedMnemonic('S');
		this.siteNameLabel.setLabelFor(this.siteNameText);
		this.siteNameLabel.setText("Site Name:");
		
		this.contactLabel.setDisplayedMnemonic('O');
		this.contactLabel.setLabelFor(this.contactText);
		this.contactLabel.setText("Contact Details:");
		
		this.siteGridLabel.setDisplayedMnemonic('G');
		this.siteGridLabel.setLabelFor(this.siteGridText);
		this.siteGridLabel.setText("Site Grid Information:");
		
		
		this.terminalTypeLabel.setText("Terminal Type:");
		
		
		// Names run from NotesLabel1 to NotesLabel5 and NotesText1 to NotesText5, one above the
		// array index.
		for (int f=0; f<5; f++) {
			this.notesLabels[f].setName("NotesLabel"+(f+1));
			this.notesLabels[f].setLabelFor(this.notesTexts[f]);
			
			this.notesTexts[f].setName("NotesText"+(f+1));
			this.notesTexts[f].addEditListener(this.modelListener);
		}
		
		
		
		
		
		// Setup the components
		this.contactScroll.setPreferredSize(new Dimension(57, 63));
		// The contact area scrolls inside contactScroll, which is the component placed on the
		// grid.
		this.contactScroll.getViewport().add(this.contactText, null);

		// Has no edit listener, so it only displays the type name.
		this.terminalTypeText.setEditable(false);
		
		
		
		// Set the layout:
		this.setBorder(BorderFactory.createEmptyBorder(12,12,12,12));
		this.setLayout(this.layout);
		
		//                                            gridx  gridy  gridw  gridh  weightx weighty align fill
		this.add(this.terminalNameLabel,  new GridConstraints(0,     0,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,6,12), 0, 0));
		// Rows 0 to 3 and 5 to 10 hold labels; grid row 4 is empty.
		this.add(this.siteNameLabel,     new GridConstraints(0,     1,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,6,12), 0, 0));
		this.add(this.terminalTypeLabel, new GridConstraints(0,     2,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,6,12), 0, 0));
		this.add(this.contactLabel,      new GridConstraints(0,     3,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,12,12), 0, 0));
		this.add(this.siteGridLabel,     new GridConstraints(0,     5,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,12,12), 0, 0));
		this.add(this.notesLabels[0],    new GridConstraints(0,     6,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,6,12), 0, 0));
		this.add(this.notesLabels[1],    new GridConstraints(0,     7,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,6,12), 0, 0));
		this.add(this.notesLabels[2],    new GridConstraints(0,     8,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,6,12), 0, 0));
		this.add(this.notesLabels[3],    new GridConstraints(0,     9,     1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,6,12), 0, 0));
		// The last note row has no bottom inset, as nothing follows it except the spacer.
		this.add(this.notesLabels[4],    new GridConstraints(0,     10,    1,     1,     0.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.NONE,       new Insets(0,0,0,12), 0, 0));

		
		// A weightx of 1.0 gives the fields all spare width, while the labels keep their preferred
		// width.
		this.add(this.terminalNameText,  new GridConstraints(1,     0,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), 0, 0));
		// Spare height is split by weighty: 0.8 to this spacer in row 11 and 0.2 to the contact
		// scroll in row 3, a 4:1 ratio.
		this.add(this.spacerPanel,       new GridConstraints(1,     11,    1,     1,     0.0,  0.8, GridBagConstraints.NORTHWEST,  GridBagConstraints.BOTH,       new Insets(0,0,0,0), 0, 0));
		this.add(this.siteNameText,      new GridConstraints(1,     1,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), 0, 0));
		this.add(this.siteGridText,      new GridConstraints(1,     5,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,12,0), 0, 0));
		this.add(this.notesTexts[0],     new GridConstraints(1,     6,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), 0, 0));
		this.add(this.notesTexts[1],     new GridConstraints(1,     7,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), 0, 0));
		this.add(this.notesTexts[2],     new GridConstraints(1,     8,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), 0, 0));
		this.add(this.notesTexts[3],     new GridConstraints(1,     9,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), 0, 0));
		this.add(this.notesTexts[4],     new GridConstraints(1,     10,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0));
		this.add(this.terminalTypeText,  new GridConstraints(1,     2,     1,     1,     1.0,  0.0, GridBagConstraints.NORTHWEST,  GridBagConstraints.HORIZONTAL, new Insets(0,0,12,0), 0, 0));
		this.add(this.contactScroll,     new GridConstraints(1,     3,     1,     1,     1.0,  0.2, GridBagConstraints.NORTHWEST,  GridBagConstraints.BOTH,       new Insets(0,0,12,0), 0, 0));	
	}
	
	
	
	// Copy the edited text back into the matching model
	static void textEdited(InformationConfigPanel panel, ObjectEvent event) {
		// Matches the event source by identity and writes only that field's text; a source
		// matching no field is ignored. The site name field writes the terminal description.
		Object source=event.getSource();
		
		if (source==panel.terminalNameText) panel.terminalModel.setName(panel.terminalNameText.getText());
		else if (source==panel.siteNameText) panel.terminalModel.setDescription(panel.siteNameText.getText());
		else if (source==panel.contactText) panel.siteModel.setContact(panel.contactText.getText());
		else if (source==panel.siteGridText) panel.siteModel.setSiteGrid(panel.siteGridText.getText());
		else if (source==panel.notesTexts[0])  panel.siteModel.setNote(0,  panel.notesTexts[0].getText());
		else if (source==panel.notesTexts[1])  panel.siteModel.setNote(1,  panel.notesTexts[1].getText());
		else if (source==panel.notesTexts[2])  panel.siteModel.setNote(2,  panel.notesTexts[2].getText());
		else if (source==panel.notesTexts[3])  panel.siteModel.setNote(3,  panel.notesTexts[3].getText());
		else if (source==panel.notesTexts[4])  panel.siteModel.setNote(4,  panel.notesTexts[4].getText());
	}
}
