package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Preconditions;

/**
 * A class for storing results (as full text lines) and assembling a result
 * message from them.
 */
public class TextReport
{
	/** the report we save */
	private StringBuffer buf ;
	
	/** whether this report is bound for the terminal */
	private final boolean terminalMode ;
	
//----------------------------------------------------------------------
// Constructor
//----------------------------------------------------------------------
	/**
	 * Make it empty.
	 */
	public TextReport()
	{
		// The default report is not terminal-bound and starts empty.
		this(false, null) ;
	}
	
	/**
	 * Append a first line to this report.
	 */
	public TextReport(String firstLine)
	{
		this(false, firstLine) ;
	}
	
	/**
	 * Creates an empty report in terminal mode; the argument is not used.
	 */
	public TextReport(boolean terminalMode)
	{
		this(true, null) ;
	}
	
	/**
	 * Basic constructor.
	 */
	public TextReport(boolean terminalMode, String firstLine)
	{
		// Do the set-ups.
		this.buf = new StringBuffer() ;
		this.terminalMode = terminalMode ;
		
		// A null first line leaves the buffer empty. A given line gets no trailing newline, so the
		// next append continues it.
		if (firstLine != null)
			this.append(firstLine) ;
	}

//----------------------------------------------------------------------
// Public methods
//----------------------------------------------------------------------
	/**
	 * Appends the given string to the buffer.  If this is not the last of
	 * a series of lines you should call <code>endLine()</code> to end
	 * this line.
	 */
	public final void append(Object node)
	{
		// The node is appended in its string form; null appends the text "null".
		this.buf.append(node) ;
	}
	
	/**
	 * Appends a newline character; the argument is not used.
	 */
	public final void appendNewlineChar(char line)
	{
		this.buf.append('\n') ;
	}
	
	/**
	 * Appends a newline character to this string.
	 */
	public final void endLine()
	{
		this.buf.append('\n') ;
	}
	
	public String toString()
	{
		return this.buf.toString() ;
	}
	
	/**
	 * Formats the lines of the given report as a list of inconsistencies.
	 */
	public static String[] formatBuffer(TextReport msgs)
	{
		// The report's text is split into lines first, then formatted without a location.
		return TextReport.formatInconsistenciesAt(null, msgs.toLines()) ;
	}
	
	/**
	 * Prefixes the given error messages with an explanation about what
	 * they are.
	 */
	public static String[] formatInconsistencies(String[] msgs)
	{
		return TextReport.formatInconsistenciesAt(null, msgs) ;
	}
	
	/**
	 * Prefixes the given error messages with an explanation about what
	 * they are.
	 */
	public static String[] formatInconsistenciesAt(Object loc, String[] msgs)
	{
		return TextReport.formatInconsistencyList(loc, Arrays.asList(msgs)) ;
	}
	
	/**
	 * Prefixes the given error messages with an explanation about what
	 * they are.
	 */
	public static String[] formatInconsistencyList(Object loc, List msgs)
	{
		StringBuffer buf = new StringBuffer() ;
		
		buf.append("Inconsistencies were detected in the data read from the terminal") ;
		
		// With loc "x" the header reads "...read from the terminal at 'x'. The following
		// actions..."; without loc the " at" part is left out.
		if (loc != null)
		{
			buf.append(" at '") ;
			buf.append(loc) ;
			buf.append("'") ;
		}
		
		buf.append(". ") ;
		buf.append("The following actions were taken to correct the problems:") ;

		List lines = new ArrayList() ;
		lines.add(buf.toString()) ;
		
		// Process each problem.
		for (int i = 0 ; i < msgs.size(); i++)
		{
			String msg = (String) msgs.get(i) ;
			lines.add("- " + msg) ;
		}
		
		// Every result ends with an empty string, so an empty msgs list still yields two lines:
		// the header and "".
		lines.add("") ;
		
		// Return the result.
		return (String[]) lines.toArray(new String[lines.size()]) ;
	}
	
	/**
	 * Creates a new <code>TextReport</code> object from the given set of 
	 * lines.  Returns <code>null</code> if <code>lines</code> is 
	 * <code>null</code> or empty.
	 */
	public static TextReport fromLines(String[] lines)
	{
		// Anything?
		if (lines == null || lines.length == 0)
			return null ;
		
		// Convert each line to output.
		TextReport msgs = new TextReport() ;
		
		for (int i = 0 ; i < lines.length; i++)
		{
			String line = lines[ i ] ;
			// A null line fails the assertion; with assertions disabled it is skipped.
			if (line == null)
			{
				assert false ;
				continue ;
			}
			msgs.append(line) ;
			// Every line, the last included, ends with a newline, so toLines returns the same
			// lines.
			msgs.endLine() ;
		}
		
		// Return what we have.
		return msgs ;
	}
	
	/**
	 * Returns an array of lines converted from this buffer.
	 */
	public final String[] toLines()
	{
		List lines = new ArrayList() ;
		String line ;
		
		String whole = this.buf.toString() ;
		
		// Example: "a\n\nb\n" gives "a", "", "b". A trailing newline adds no empty line, and an
		// empty buffer gives an empty array.
		for (int beg = 0, end ; beg < whole.length() ; )
		{
			// where's the next newline?
			end = whole.indexOf('\n', beg) ;
			if (end == -1)
			{
				lines.add(whole.substring(beg)) ;
				break ;
			}
			
			line = whole.substring(beg, end) ;
			
			// OK, finish it up.
			lines.add(line) ;
			beg = end + 1 ;
		}
		
		// That does it.
		return (String[]) lines.toArray(new String[lines.size()]) ;
	}
	
	/**
	 * If this report is terminal-bound then return true.
	 */
	public final boolean getTerminalMode()
	{
		return this.terminalMode ;
	}
	
	/**
	 * Inserts a prefix to the given lines describing an error that
	 * occurred.
	 */
	public static String[] formatFailure(boolean reading, String where, List lines)
	{
		ArrayList msgs = new ArrayList() ;
		String desc = reading ? "read from" : "write to" ;
		// where is inserted as given; null shows as "null".
		msgs.add("Failed to " + desc + " the terminal at '" + where + "'.") ;
		
		// Only more than one line uses the plural heading; an empty list still gets the singular
		// one.
		if (lines.size() > 1)
		{
			msgs.add("The failure was caused by the following problems:") ;
		}
		else
		{
			msgs.add("The failure was caused by the following problem:") ;
		}
		
		for(int i = 0 ; i < lines.size(); i++)
		{
			String line = (String) lines.get(i) ;
			msgs.add("- " + line) ;
		}
		
		msgs.add("") ;
		return (String[]) msgs.toArray(new String[msgs.size()]) ;
	}
	
	/**
	 * Formats a change message
	 */
	public static TextReport changeMessage(String artifact, String orig, String change)
	{
		Preconditions.checkNoNulls(artifact, orig, change) ;
		StringBuffer buf = new StringBuffer() ;
		buf.append("Changed '") ;
		buf.append(artifact) ;
		buf.append("' from '") ;
		buf.append(orig) ;
		buf.append("' to '") ;
		buf.append(change) ;
		buf.append("'") ;
		// Example: ("mode", "a", "b") gives "Changed 'mode' from 'a' to 'b'" as a single line with
		// no newline.
		return new TextReport(buf.toString()) ;
	}
}
