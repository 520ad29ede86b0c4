package unnamed;

/** A model holding the site's numbered notes (SiteInfo). */
public interface NoteListener
{
}
