package unnamed;

import wmt.common.framework.ChangeListener2;
import java.text.Format;

/**
	Base interface for managed objects that contain and commit an integer value 
	using a format.
 */
public interface FormattedNumber extends ManagedValue
{
	/**
		Sets this object's number value without 
		committing it.
		
		@param  number  a number to set into the integer field
	*/
	void setNumber( long number );
	
	
	/**
		Gets this object's number value without 
		committing it. 
		
		@return  a number from the integer field
	
	*/
	long getNumber();
	 
	/**
		Adds a change listener to the value.
		
		@param changeListener  the listener to receive events
	*/
	void addManagedObjectChangeListener( ChangeListener2 changeListener );
	
	
	/**
		Sets the <CODE>Format</CODE> to be used for the value. The previously set
		<CODE>Format</CODE> will be replaced by the new <CODE>Format</CODE>.
		
		@param format  a <CODE>Format</CODE>  
	*/ 
	void setFormat( Format format );
	
	
	/**
		Returns the <CODE>Format</CODE> associated with the value.
		
		@return      the <CODE>Format</CODE> associated with the value.
	*/
	Format getFormat();
}
