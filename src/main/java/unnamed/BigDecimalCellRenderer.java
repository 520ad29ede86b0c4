/*
 * Renders decimal table cells in one of two ways: editable cells show a spinner set to the cell's
 * value, and other cells show read-only, right-aligned text. The constructor fixes the scale and
 * the bounds. Each paint copies the default renderer's background and border onto both components
 * before choosing one, because the same components are reused for every cell.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import wmt.common.gui.utilities.GridConstraints;

public final class BigDecimalCellRenderer extends DefaultTableCellRenderer 
{
	private ValidatingSpinner editor;
	
	private LimitedTextField textRenderer = new LimitedTextField();
	
	private ValuePair bounds;
	
	private int scale;
	
	public BigDecimalCellRenderer(boolean enabled, boolean limits, int scale, ValuePair bounds)
	{
		this.scale = scale;
		this.editor = new RangeSpinner(this.scale);
		
		// When limits is true the text renderer is disabled, so it paints in the disabled style.
		textRenderer.setEnabled(!limits);
		textRenderer.setBorder(null);
	    setHorizontalAlignment(RIGHT);   
	    
	    editor.getEditorField().setHorizontalAlignment(RIGHT);  
	    textRenderer.setHorizontalAlignment(RIGHT);
	    
        textRenderer.setEditable(false);
	    
	    editor.setBorder(null);
	    	    
	    this.bounds = bounds;
	}
	
	
	
	  public final Component getTableCellRendererComponent(JTable table, Object value,
	          boolean isSelected, boolean isFocussed, int row, int col) 
	  {
          assert value instanceof DecimalValue;
          
          // Called so the default renderer works out the selection and focus colours and the
          // border, which are then copied onto both components below.
          super.getTableCellRendererComponent(table, value, isSelected, isFocussed, row, col);
	      
          textRenderer.setBackground(getBackground());
          editor.getEditorField().setBackground(getBackground());
	    
	      textRenderer.setBorder(getBorder());
	      editor.setBorder(getBorder());
	    
	      if (table.getModel().isCellEditable(row,col))
	      {
	          BigDecimalSpinnerModel editorModel = (BigDecimalSpinnerModel)editor.getModel();
	          
		      BigDecimal decimalValue = ((DecimalValue)value).bigDecimalValue();

		      // The spinner step is derived from scale through DecimalCellEditor.scaleUnit.
		      editorModel.setBigValue(DecimalCellEditor.scaleUnit(scale));
		      // Minimum and maximum are widened to include the current value, so a value outside
		      // the bounds still fits the model's range; for example, bounds 0 to 10 with value 12
		      // give a range of 0 to 12.
		      editorModel.setMinimum((Comparable)bounds.first().bigDecimalValue().min(decimalValue));
		      editorModel.setMaximum(bounds.second().bigDecimalValue().max(decimalValue));  
		      
		      editor.setValue(decimalValue);
		      editor.setMinimumSize(new Dimension(0, 24));
		      editor.setPreferredSize(new Dimension(0, 24));
		      editor.setMaximumSize(new Dimension(0, 24));
	    	  
	          
		      // A new panel is built on each paint of an editable cell to hold the spinner, which
		      // fills horizontally.
		      JPanel panel = new JPanel();
		      panel.setBackground(getBackground());
		        panel.setBorder(null);
		        panel.setLayout(new ColumnLayout());
		        panel.add(editor, new GridConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0), 0, 0));
		 
	    	  return panel;
	      }
	      
	      textRenderer.setText(value.toString());
          
	      return textRenderer;
	  }
	  
}
