package unnamed;

import wmt.common.framework.Equatable;
import wmt.common.framework.ServiceDescriptor;

/**
 * Model for a text column in a row table
 */
public final class TextColumnModel extends ModelDependentService {
	
	private final RowSource model;
	
	/**
	 * Constructor
	 * 
	 * @param id Service descriptor
	 * @param context Scope the row source is looked up in
	 * @param parameters Service parameters
	 */
	public TextColumnModel(ServiceDescriptor id, Scope context, Equatable parameters) {
		super(id, parameters);
		// The row source is looked up once, at construction, and then passed to addModels.
		model = context.fetchMany(Attributes2.TEXT);
		addModels(model);
	}

	/**
	 * Get the text attribute for the given row
	 * 
	 * @param index Row index
	 * @return The text attribute for the given row
	 */
	public final String getText(int index) {
		String result = null;
		// Returns null until the row source has loaded, so callers must handle null text.
		if (model.isLoaded()) {
			result = (String)model.getValueAt(index, Attributes2.TEXT);
		}
		return result;
	}

	/**
	 * Attempt to set the text attribute for the given row, to input value
	 * 
	 * @param index Row index
	 * @param text Text value
	 * @return True, when the set call is successful
	 */
	public final boolean setText(int index, String text) {
		// Unlike getText, this does not check the loaded state. The result is whatever the row
		// source reports.
		return model.setValueAt(index, Attributes2.TEXT, text);
	}

}
