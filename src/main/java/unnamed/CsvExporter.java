/*
 * Collects rows of values in memory and writes them to a .csv file. writeCsv settles the target
 * file, deleting any existing copy and creating a new one, and then writeRows streams every row.
 * Each cell is quoted and separated by the csvSeparator preference, which is read again on each
 * write.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CsvExporter
{
private final List rows;

public final void addRow(final Object[] values)
{
	// The caller's array is copied, so later changes to that array do not alter the stored row;
	// the cell objects themselves are shared.
	final Object[] copy= new Object[values.length];
	System.arraycopy(values, 0, copy, 0, copy.length);
	this.rows.add(copy);
}

public final void addEmptyRow()
{
	// An empty row becomes a single empty quoted cell in the output.
	this.addRow(new Object[]
	{
		""
	});
}

public final void writeCsv(final File target) throws IOException
{
	// When FileAccess reports that writing is not allowed, the method returns without a file and
	// without an exception.
	if(!wmt.common.gui.utilities.FileAccess.isWritable())
		return;
	Preconditions.checkNoNulls(target);
	final File file= FileUtils.withExtension(target, "csv");
	boolean exists;
	boolean writeable;
	try
	{
		exists= file.exists();
		writeable= file.canWrite();
	}
	catch(final Exception e)
	{
		throw new IOException(e.getMessage());
	}
	// An existing read-only file is rejected before anything is deleted.
	if(exists && !writeable)
	{
		throw new IOException(new StringBuffer().append("File '").append(file.getName()).append("' is read only.").toString());
	}
	try
	{
		if(exists)
			file.delete();
	}
	catch(final Exception e)
	{
		throw new IOException(e.getMessage());
	}
	try
	{
		file.createNewFile();
	}
	catch(final Exception e)
	{
		throw new IOException(e.getMessage());
	}
	writeRows(file);
}

private void writeRows(final File target) throws IOException
{
	assert target != null;
	final String string= wmt.common.app.ResourceType.get(wmt.common.app.PreferenceKey.csvSeparator);
	// A missing preference leaves no separator at all, so the quoted cells run together.
	this.separator= string == null ? "" : string;
	final BufferedWriter writer= new BufferedWriter(new FileWriter(target));
	try
	{
		for(final Iterator iterator= this.rows.listIterator(); iterator.hasNext();)
		{
			writer.write(this.formatRow((Object[])iterator.next()));
			// A line break is written only between rows, so the file has no trailing newline.
			if(iterator.hasNext())
				writer.newLine();
		}
	}
	finally
	{
		writer.close();
	}
}

private String formatRow(final Object[] rawRow)
{
	final StringBuffer row= new StringBuffer("");
	for(int nColumns= 0; nColumns < rawRow.length; nColumns++)
	{
		// A null cell is written as a single space inside quotes.
		final String text= rawRow[nColumns] != null ? rawRow[nColumns].toString() : " ";
		final StringBuffer cell= new StringBuffer(text == null ? "" : text);
		replaceAll(cell, "" + '\u221E', "Infinity");
		// Double quotes become single quotes so that they cannot end the surrounding quotes early:
		// a"b is written as "a'b".
		replaceAll(cell, "\"", "'");
		final String listSep= new StringBuffer().append("\"").append(cell.toString()).append("\"").toString();
		row.append(listSep);
		if(nColumns < rawRow.length - 1)
			row.append(this.separator);
	}
	return row.toString();
}

private static StringBuffer replaceAll(final StringBuffer target, final String search, final String replace)
{
	while(target.indexOf(search) >= 0)
	{
		final int start= target.indexOf(search);
		// Only one character is replaced per match, so this is correct only for one-character
		// search strings, which is what both callers pass.
		target.replace(start, start + 1, replace);
	}
	return target;
}

public CsvExporter()
{
	super();
	this.rows= new ArrayList();
}

private String separator;
}
