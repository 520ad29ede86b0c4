package unnamed;

/** The terminal's site information: contact, site grid and a few numbered notes. */
public interface SiteInfoListener
{
    boolean isModelValid();

    String getContact();

    void setContact(String contact);

    String getSiteGrid();

    void setSiteGrid(String grid);

    int getNoteCount();

    /** Whether note index is set; the two getters below need it to be. */
    boolean hasNote(int index);

    String getNote(int index);

    String getNoteDescription(int index);

    void setNote(int index, String value);

    /** The site information as text, for the customer support screen. */
    String getInfoText();
}
