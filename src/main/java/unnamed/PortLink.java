package unnamed;

/**
 * A link between two nattois.
 */
public final class PortLink
  implements Marker
  {
  private UnorderedPair _connectables;

  // Indexed by _connectables.
  private int[]             _ports = new int [ 2 ];
  private ConnectionPort[] _displayConnectables = new ConnectionPort [ 2 ];

  private String _name;

  /**
   * Creates a new set of information describing a link between two nattois.
   *
   * @param name     The name of the link.
   * @param point0   One object connectable by this link.
   * @param port0    The port on the object.
   * @param point1   The other object connectable by this link.
   * @param port1    The port on that object.
   *
   */
  public PortLink(final String name,
               final ConnectionPort         point0,
               final int              port0,
               final ConnectionPort         point1,
               final int              port1)
    {
    _name        = name;
    // The unordered pair decides the order. Both arrays below follow the pair's order, not the
    // argument order.
    _connectables = new UnorderedPair(point0.getConnectable(), point1.getConnectable());

    int index0 = 0;
    int index1 = 1;

    // This is an identity check. If the pair put point0's connectable second, indexes swap, so
    // ports become {port1, port0}.
    if (_connectables.getFirst() != point0.getConnectable())
      {
      index0 = 1;
      index1 = 0;
      }

    _ports[index0] = port0;
    _ports[index1] = port1;

    _displayConnectables[index0] = point0;
    _displayConnectables[index1] = point1;
    }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public final boolean equals(final Object obj)
    {
    // Equality and hash use every field, by reflection.
    return ReflectionUtil.equalsByFields(this, obj);
    }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#hashCode()
   */
  @Override
  public final int hashCode()
    {
    return ReflectionUtil.hashCodeOf(this);
    }

  /**
   * Retrieves the objects connectable by this link.
   *
   * @return An array containing two objects.
   */
  public final CircuitConnectable[] getConnectables()
    {
    // The order follows the unordered pair, matching the port arrays.
    return _connectables.toArray();
    }

  /**
   * Retrieves the display objects of this link.
   *
   * @return An array containing two objects.
   */
  public final ConnectionPort[] getDisplayConnectables()
    {
    // Returns the internal array itself. Writing into it changes this link.
    return _displayConnectables;
    }

  /**
   * Retrieves the IDs of the ports connected.
   *
   * @return An array containing the two IDs, in the order of the connectables.
   */
  public final String[] getIds()
    {
    // IDs come in pair order, which can differ from constructor order.
    return new String [ ] { _displayConnectables [ 0 ].getId(), _displayConnectables [ 1 ].getId() };
    }

  /**
   * Retrieves the name associated with the link.
   *
   * @return The name of the link.
   */
  public final String getName()
    {
    return _name;
    }

  /**
   * Retrieves the ID of the port indicated.
   *
   * @param index Which array index to query (0, or 1).
   * @return The ID of the port.
   */
  public final int getPort(final int index)
    {
    // Only 0 and 1 are valid. Any other index throws ArrayIndexOutOfBoundsException.
    return _ports[index];
    }

  /**
   * Retrieves the first display nattoi of the link.
   */
  public final ConnectionPort getPoint1Connectable()
    {
    // "First" means first in pair order, not necessarily point0.
    return _displayConnectables[0];
    }

  /**
   * Retrieves the second display nattoi of the link.
   */
  public final ConnectionPort getPoint2Connectable()
    {
    return _displayConnectables[1];
    }

  /**
   * Retrieves the context ID of the first object.
   *
   * @return The context ID of the first object.
   */
  public final String getPoint1ContextId()
    {
    // Uses the pair's first connectable, the same one that index 0 refers to.
    return _connectables.getFirst().getContextId().asString();
    }

  /**
   * Retrieves the context ID of the second object in the pair.
   *
   * @return The context ID of the second object.
   */
  public final String getPoint2ContextId()
    {
    return _connectables.getSecond().getContextId().asString();
    }
  }
