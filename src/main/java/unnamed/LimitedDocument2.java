package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Plain document that filters the inserted text and keeps it
 * within the maximum length of the field
 */
final class LimitedDocument2
   extends PlainDocument
   implements DocumentListener
{
   private FilteredTextField field;

   public LimitedDocument2(FilteredTextField textField)
   {
      field=textField;
      // Listens to itself, so every change triggers validateText.
      addDocumentListener(this);
   }

   /**
    * Filters first, then trims to the remaining room. With maxLength 10, length 8 and "abcd", "ab"
    * is inserted. A full document gets "". A negative maxLength means no limit.
    */
   public final void insertString(int i,String s,
      AttributeSet attributeset)
      throws BadLocationException
   {
      String filtered=FilteredTextField.applyFilter(field, s);
      if(s!=null&&field.maxLength>=0)
      {
         int j;
         if( (j=field.maxLength-getLength())<=0)
            filtered="";
         else
            if(filtered!=null&&filtered.length()>j)
               filtered=filtered.substring(0,j);
      }
      super.insertString(i,filtered,attributeset);
   }

   /**
    * Validates the text on attribute changes
    */
   public final void changedUpdate(DocumentEvent event)
   {
      FilteredTextField.validateAndNotify(field);
   }

   /**
    * Validates the text on removal
    */
   public final void removeUpdate(DocumentEvent event)
   {
      FilteredTextField.validateAndNotify(field);
   }

   /**
    * Validates the text on insertion
    */
   public final void insertUpdate(DocumentEvent event)
   {
      FilteredTextField.validateAndNotify(field);
   }
}
