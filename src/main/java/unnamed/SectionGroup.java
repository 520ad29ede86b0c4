package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates a named list of sections
 */
public final class SectionGroup
{
  private final String name;
  private final List items;

  /**
   * Default constructor
   */
  public SectionGroup()
  {
    // A null name means the group has no name.
    this(null);
  }

  /**
   * Constructor
   * @param name name of the group or null if none
   */
  public SectionGroup(String name)
  {
    items = new ArrayList();
    this.name = name;
  }

  /**
   * Gets the name of the group
   * @return group name
   */
  public final String getName()
  {
    return name;
  }

  /**
   * Adds a section to the list
   * @param section section to be added
   */
  public final void addItem(Section section)
  {
    // No null or duplicate checks are made.
    items.add(section);
  }

  /**
   * Gets the list of all sections
   * @return list of sections
   */
  public final List getItems()
  {
    // Returns the live list, so changes by the caller change this group.
    return items;
  }
}
