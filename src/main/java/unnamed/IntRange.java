/*
 * An immutable inclusive integer range [_min,_max] with parsing, display text with optional
 * priority labels, ordering, containment and overlap tests, and helpers that derive shifted, split
 * or joined ranges. Every derived range is a new object, and equality and hashing go by field
 * values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class IntRange implements Comparable, Marker
{
	/**
	 * Size 0 because max is one below min; compareTo places it, like any other size-zero range,
	 * before all others.
	 */
	public static final IntRange NONE = new IntRange(false, 0, -1, 0, -1);

	public IntRange(int from, int to) {this(true, from, to, from, to);}
	public IntRange(int from, int to, int some, int void_)
	{
		this(true, from, to, some, void_);
	}

	/**
	 * Only from and to are stored, so both public constructors give the same range for the same
	 * ends.
	 */
	private IntRange(boolean check, int from, int to, int some, int void_)
	{
		_min = from;
		_max = to;
	}

	public String toString()
	{
		return "[" + _min + "," + _max + "]";
	}

	public static IntRange parseIntegerRange(String s)
	{
		// Splits on every hyphen: "3-7" gives [3,7] and "5" gives [5,5]. A leading minus leaves an
		// empty first token, so Integer.parseInt throws NumberFormatException, and two or more
		// hyphens throw IllegalArgumentException. A min above max is accepted.
		String all[] = s.split("-");
		int min, max;
		if (all.length == 1)
			min = max = Integer.parseInt(all[0].trim());
		else if (all.length == 2)
		{
			min = Integer.parseInt(all[0].trim());
			max = Integer.parseInt(all[1].trim());
		}
		else
			throw new IllegalArgumentException("Invalid range string " + s);
		return new IntRange(min, max);
	}

	public int getMax()
	{
		return _max;
	}

	public int getMin()
	{
		return _min;
	}
	public String toDisplayString()
	{
		return toDisplayString(new ArrayList());
	}

	/**
	 * When both ends share a priority the label is printed once, after the upper end, as in "3-7
	 * (High)".
	 */
	public String toDisplayString(List priorities)
	{
		if(_min == _max)
			return portToString(_min, priorities);
		else if(getPriority(_min, priorities) == getPriority(_max, priorities))
			return _min + "-" + portToString(_max, priorities);
		else
			return portToString(_min, priorities) + "-" + portToString(_max, priorities);
	}

	private String portToString(int port, List priorities)
	{
		// Labels appear only with two or more thresholds; with zero or one, the port prints as a
		// bare number.
		if(priorities.size() > 1)
			return port +" ("+ getPriorityString(port, priorities) + ")";
		else
			return String.valueOf(port);
	}

	private String getPriorityString(int port, List priorities)
	{
		return getPriorityName(priorities, getPriority(port, priorities));
	}

	public static String getPriorityName(List priorities, int priority)
	{
		// The checks run in this order, so with five thresholds 0 is High, 1 Medium High, 2
		// Medium, 3 Priority 4 and 4 or more Low; with two thresholds, 1 is already Low.
		if(priority == 0)
			return "High";
		else if(priority >= priorities.size() - 1)
			return "Low";
		else if(priority == priorities.size() / 2)
			return "Medium";
		else if(priority == 1)
			return "Medium High";
		else
			return "Priority " + (priority + 1);
	}

	private int getPriority(int port, List priorities)
	{
		// Counts leading thresholds below the port and stops at the first that is not, so
		// thresholds must be ascending: with [10,20], port 15 gets 1 and port 25 gets 2.
		int priority = 0;
		Iterator iter = priorities.iterator();
		while(iter.hasNext() && port > ((Integer)iter.next()).intValue())
			priority++;
		return priority;
	}

	public int compareTo(IntRange other)
	{
		// Only a size of exactly zero counts as empty.
		if(getSize() == 0)
		{
			if(other.getSize() != 0)
				return -1;
			else
				return 0;
		}
		if(other.getSize() == 0)
			return 1;
		int result;
		if((result = new Integer(_min).compareTo(Boxing.boxInt(other._min))) != 0)
			return result;
		else
			return new Integer(_max).compareTo(Boxing.boxInt(other._max));
	}

	public boolean equals(Object o)
	{
		return ReflectionUtil.equalsByFields(this, o);
	}

	public int hashCode()
	{
		return ReflectionUtil.hashCodeOf(this);
	}

	public int getSize()
	{
		// Zero or negative for inverted ranges: [5,3] has size -1.
		return _max - _min + 1;
	}

	/**
	 * For example, [4,9].fromMin(3) is [4,6] and [4,9].fromMax(3) is [7,9].
	 */
	public IntRange fromMin(int size) {return new IntRange(_min, _min + size - 1);} //start range from _min with given size
	public IntRange fromMax(int size) {return new IntRange(_max - size + 1, _max);} //end range in _max with given size
	public IntRange newStart(int newStart) { return new IntRange(newStart, _max); }
	public IntRange getNext() { return new IntRange(_min+1, _max+1); }
	public IntRange getPrevious() { return new IntRange(_min-1, _max-1);}

	public boolean contains(IntRange other)
	{

    	if (_min> other._min || _max<other._max){
    		return false; //one of the ends is out of range
    	}
		return true;
	}

	public boolean contains(int pos)
	{
		if(_min <= pos && pos <= _max)
			return true;
		else
			return false;
	}

	public boolean isValid()
	{
		if(_min <= _max)
			return true;
		else
			return false;
	}

	public Collection enumerate()
	{
    	List values= new ArrayList();
    	for ( int i=_min;i<=_max;i++){
    		values.add(Boxing.boxInt(i));
    	}
    	return values;
	}

	public String getDisplayString()
	{
		if(getSize() == 1)
			return String.valueOf(getMin());
		else
		return new StringBuffer().append(String.valueOf(getMin())).append(" to ").append(String.valueOf(getMax())).toString();
	}

	/**
	 * Symmetric: each range's ends are tested against the other, so [1,10] and [3,4] overlap in
	 * either order.
	 */
	public boolean overlaps(IntRange other)
	{
		if(contains(other._min) || contains(other._max) ||
		   other.contains(_min) || other.contains(_max))
			return true;
		else
			return false;
	}

	public Collection getValues() {
		ArrayList results = new ArrayList();
		for(int i = getMin(); i <= getMax(); i++)
			results.add(Boxing.boxInt(i));
		return results;
	}

	/**
	 * True when other starts right after this range ends, as with [1,4].follows([5,6]).
	 */
	public boolean follows(IntRange other)
	{
		if(_max + 1 == other._min)
			return true;
		else
			return false;
	}


	/**
	 * Tests only other's ends against this range, so [1,10].intersects([3,4]) is true but
	 * [3,4].intersects([1,10]) is false.
	 */
	public boolean intersects(IntRange other)
	{
		if((_min <= other._min && other._min <= _max ) ||
			 (_min <= other._max && other._max <= _max) )
			return true;
		else
			return false;
	}

	public boolean containsAny(Set set)
	{
		for (int i=_min;i<=_max;i++)
			if(set.contains(Boxing.boxInt(i)))
				return true;
		return false;
    }

    /**
     * splits itself into two, first having "divider_pos+1" elements, i.e.
     * first non-empty elt of 2nd range is element at divider position + 1
     */
    public Pair split(int divider_pos){
        // divider_pos must lie in 0..size-2 so both halves are non-empty: [10,15].split(2) gives
        // [10,12] and [13,15].
        if(divider_pos+1>=getSize() || divider_pos<0)
            throw new IllegalArgumentException();
        IntRange one=fromMin(divider_pos+1);
        IntRange two=newStart(one.getMax()+1);
        return Pair.create(one,two);
    }

    public IntRange add(int start_offs, int end_offs){
        return new IntRange(_min+start_offs,_max+end_offs);
    }

    /**
	 * Joins ranges that are adjacent to and not overlapping each other:
	 * 1-4, 5-6 will join into 1-6
	 */
	public static List join(List listr){
    	// Merges only neighbours in list order, without sorting, and overlapping ranges stay
    	// apart: [1-4],[5-6],[8-9] becomes [1-6],[8-9]. A list of zero or one entries is returned
    	// as the same object.
    	if(listr.size()<=1){
    		return listr;
    	}
    	List ret = new ArrayList();
    	IntRange prev=(IntRange)listr.get(0);
    	for(int i=1;i<listr.size();i++){
    		IntRange next = ((IntRange) listr.get(i));
			if(prev.getMax()+1 == next.getMin()){
    			prev= new IntRange(prev.getMin(),next.getMax());
    		}else{
    			ret.add(prev);
    			prev=next;
    		}
    	}
    	ret.add(prev);
    	return ret;

    }

	public int compareTo(Object o)
	{
		// An argument that is not an IntRange throws ClassCastException.
		return compareTo((IntRange) o);
	}


	private final int _min;
	private final int _max;
}
