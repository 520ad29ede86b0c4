/*
 * Declares a settable index and length, readable int values, and a settable listener source.
 */
package wmt.common.framework;

import unnamed.Listener;

public interface IndexedSource
{
    public int getIndex() ;
    public void setIndex(int value) ;
    public int getLength() ;
    public int[] getValues() ;
    
    public void setSource(Listener source) ;
    public void setLength(int value) ;
}
