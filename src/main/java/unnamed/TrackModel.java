package unnamed;

import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceInterface;

/**
 * Model used to provide gui with selectable list of modes
 */
public interface TrackModel
extends ServiceInterface
{

	/**
     * @return all available modes
     */
    public SdhMode[] getAll();


    /**
     * @return active Framing type
     */
    public SdhMode getActive();

    /**
     * @return index value
     */
    public int getIndex();

    /**
     * Activate frame type.
     * @param type
     */
    public void setActive( SdhMode type );

    /**
     * Getter for property defaultValue.
     * @return Value of property defaultValue.
     */
    public SdhMode getDefault();

    /**
     * Getter for property count.
     * @return Value of property count.
     */
    public int getCount();

    /**
     * Getter for property values.
     * @param i index value
     * @return Value of property values.
     */
    public int getNumberAt( int i );

    /**
     * Getter for property names.
     * @param i index value
     * @return Value of property names.
     */
    public String getNameAt( int i );
    
    /**
     * Returns a VersionNumber, the same type that RadioOps pairs with an SdhMode as its lookup
     * key.
     */
    public TimeBase getTimeBase();

}
