package unnamed;

import wmt.common.framework.EditableServiceComponent;
import wmt.common.framework.ServiceDescriptor;

/******************************************************************************
*				S i t e I n f o
******************************************************************************/

public final
class SiteInfo
    extends EditableServiceComponent
    implements SiteInfoListener, NoteListener
{
    // Instance Variables

        private       String		contact = "0900 555-0100";
        private       String		siteGrid = "95 LAT 20 LONGD";
        /**
         * There are five note slots, where null means unset. Descriptions are a parallel array of
         * default labels, so the note count stays 5.
         */
        private       String[]		notes = { null, null, null, null, null };
        private       String[]		noteDescriptions = { "Note 1", "Note 2", "Note 3", "Note 4", "Note 5" };

        /**
         * Notes start read-only; setNote throws until setNotesEditable(true) is called.
         */
        private boolean notesEditable = false;

    /**************************************************************************
    *				S i t e I n f o
    **************************************************************************/

    public SiteInfo( ServiceDescriptor descriptor ) 
    {
        super( descriptor );
    }

    /**************************************************************************
    *				g e t C o n t a c t
    **************************************************************************/

    public final String getContact()
    {
        return( this.contact );
    }

    /**************************************************************************
    *				s e t C o n t a c t
    **************************************************************************/

    public final void setContact( String contact )
    {
            // The contact is limited to 64 characters. The check comes before assignment, so a
            // rejected value leaves the state untouched; a null contact throws
            // NullPointerException.
            if (contact.length() > 64) {
                    throw new IllegalInputException();
            }
        this.contact = contact;
        new StringBuffer().append("contact = ").append(this.contact).toString();
        setModified( true );
    }

    /**************************************************************************
    *				g e t S i t e G r i d
    **************************************************************************/

    public final String getSiteGrid()
    {
        return( this.siteGrid );
    }

    /**************************************************************************
    *				s e t S i t e G r i d
    **************************************************************************/

    public final void setSiteGrid( String grid )
    {
            // The site grid is limited to 40 characters and is checked before assignment.
            if (grid.length() > 40) {
                    throw new IllegalInputException();
            }
        this.siteGrid = grid;
        new StringBuffer().append("site grid = ").append(this.siteGrid).toString();
        setModified( true );
    }

    /**************************************************************************
    *				h a s N o t e
    *
    * Says whether or not a note is set.
    **************************************************************************/

    public final boolean hasNote( int index )
    {
        // Indexes outside 0 to 4 throw ArrayIndexOutOfBoundsException.
        return ( this.notes[ index ] == null ? false : true );
    }

    /**************************************************************************
    *				g e t N o t e
    *
    * Returns the note for the specified line.
    **************************************************************************/

    public final String getNote( int index )
    {
            if (! hasNote( index )) {
                throw new IllegalStateException();
            }
        return( this.notes[ index ] );
    }

    /**************************************************************************
    *				g e t N o t e D e s c r i p t i o n
    *
    * Returns the note description for the specified note.
    **************************************************************************/

    public final String getNoteDescription( int index )
    {
            // A description is readable only while its note is set, even though defaults exist.
            if (! hasNote( index )) {
                throw new IllegalStateException();
            }
        return( this.noteDescriptions[ index ] );
    }

    /**************************************************************************
    *				s e t N o t e D e s c r i p t i o n
    *
    * Sets the note description for the specified note.
    **************************************************************************/

    public final void setNoteDescription( int index, String description )
    {
            // A description can be changed only for a set note, and is limited to 64 characters.
            if (! hasNote( index )) {
                throw new IllegalStateException();
            }
            if (description.length() > 64) {
                    throw new IllegalInputException();
            }
        this.noteDescriptions[ index ] = description;
        new StringBuffer().append("note #").append(index).append(" = ").append(noteDescriptions[index] ).toString();
        setModified( true );
    }

    /**************************************************************************
    *				g e t N o t e C o u n t
    *
    * Returns the number of notes.
    **************************************************************************/

    public final int getNoteCount()
    {
        return( this.noteDescriptions.length );
    }

    /**************************************************************************
    *				s e t N o t e s E d i t a b l e
    *
    * Enables or disables note editing.
    **************************************************************************/

    public final void setNotesEditable( boolean editable )
    {
        this.notesEditable = editable;
    }

    /**************************************************************************
    *				s e t N o t e
    *
    * Sets the note for the specified note line.
    **************************************************************************/

    public final void setNote( int index, String value )
    {
            // A null value is allowed and clears the note. Its description then becomes unreadable
            // through getNoteDescription.
            if (! this.notesEditable) {
                throw new IllegalStateException( "Note description is not editable." );
            }
            // Notes are limited to 32 characters, half the description limit.
            if (null != value && value.length() > 32) {
                    throw new IllegalInputException();
            }
        this.notes[ index ] = value;
        // Marks the model modified even when the value is unchanged.
        setModified( true );
    }

    /** The site information as text: contact, site grid and the notes that are set. */
    public final String getInfoText()
    {
        StringBuffer text = new StringBuffer();
        text.append("Contact: ").append(this.contact).append('\n');
        text.append("Site grid: ").append(this.siteGrid).append('\n');
        for (int i = 0; i < this.notes.length; i++) {
            if (hasNote(i)) {
                text.append(this.noteDescriptions[i]).append(": ").append(this.notes[i]).append('\n');
            }
        }
        return text.toString();
    }
}
