package unnamed;

import java.io.Serializable;

import lombok.Getter;

/******************************************************************************
                            U n o r d e r e d P a i r
******************************************************************************/

public final
class UnorderedPair
    implements Serializable, Comparable
{
    // Instance Variables

    @Getter		private final	CircuitConnectable	first;
    @Getter		private final	CircuitConnectable	second;

    /**************************************************************************
    *				c l o n e
    **************************************************************************/

    protected final Object clone() throws CloneNotSupportedException
    { 
        // The class does not implement Cloneable, so Object.clone throws
        // CloneNotSupportedException here.
        return( super.clone() ); 
    }

    /**************************************************************************
    *				U n o r d e r e d P a i r
    **************************************************************************/

    public UnorderedPair( CircuitConnectable item, CircuitConnectable item2 )
    {
        // The elements are stored in compareDescriptors order, so argument order does not matter.
        // A tie puts item2 first. A null item throws NullPointerException.
        if ( item.compareDescriptors( item2 ) < 0 )
        {
            this.first = item;
            this.second = item2;
        }
        else
        {
            this.first = item2;
            this.second = item;
        }
    }

    /**************************************************************************
    *				e q u a l s
    **************************************************************************/

    public boolean equals( Object obj )
    {
        if ( this == obj )
            return( true );
        else if ( null == obj || this.getClass() != obj.getClass() )
            return( false );
        else
        {
            UnorderedPair that = (UnorderedPair) obj;
            // Equality also accepts the swapped order, so it holds even where equals and
            // compareDescriptors disagree.
            if ( sameElement( this.first, that.first ) && sameElement( this.second, that.second ) )
                return( true );
            else if ( sameElement( this.first, that.second ) && sameElement( this.second, that.first ) )
                return( true );
            else
                return( false );
        }
    }

    /**************************************************************************
    *				s a m e E l e m e n t
    **************************************************************************/

    private static boolean sameElement( CircuitConnectable x, CircuitConnectable y )
    {
        if ( x == null && y == null )
            return( true );
        else if ( x != null && y != null )
            return( x.equals( y ) );
        else
            return( false );
    }

    /**************************************************************************
    *				h a s h C o d e
    **************************************************************************/

    public int hashCode()
    {
        // A sum of element hashes is symmetric, which keeps it consistent with swapped-order
        // equality. Null elements hash as 0.
        return( ((null == first) ? 0 : first.hashCode()) + ((null == second) ? 0 : second.hashCode()) );
    }

    /*******************************************************************************
		t o A r r a y

    *******************************************************************************/

    public CircuitConnectable[] toArray()
    {
	int size = 2;
	// Each call returns a new array in stored order, so changing it does not affect the pair.
	CircuitConnectable[] array = new CircuitConnectable[size]; 
	array[0] = first;
	array[1] = second;
	return( array ); 
    }

    /*******************************************************************************
		c o m p a r e T o

    *******************************************************************************/

    public int compareTo( Object o )
    {
        // Compares first elements, then second elements. Unlike equals, this throws on null
        // elements or on a non-pair argument.
        UnorderedPair that = (UnorderedPair) o;
        int diff = this.first.compareDescriptors( that.first );
        if ( diff == 0 )
            diff = this.second.compareDescriptors( that.second );
        
        return( diff );
    }

}
