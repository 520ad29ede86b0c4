/*
 * Turns a byte array into a list of enumeration entries, one per byte, through an EnumCodec.
 * Decoding stops at the first zero byte or the first byte the codec cannot map. A static helper
 * binds a component to a source's entries through a TaskRunner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class ByteListDecoder implements Evaluator
{
    private EnumCodec decoder;

    public ByteListDecoder() {
    }

    public static void bind(JComponent component, RunnableEntrySource source, boolean valid)
    {
        final Binder2 binder;
        binder = new Binder2();
        final TaskRunner runner;
        runner = new TaskRunner(binder,
            source, valid);
        binder.bind(source.getEntries(), component, runner);
    }

    public ByteListDecoder(EnumCodec enumCodec)
    {
        decoder = enumCodec;
    }

    /** Decodes the bytes as entries of the given entry's enumeration. */
    public ByteListDecoder(EncodedEnum sample)
    {
        this(new EnumCodec(sample.getClass().getName(), sample.getClass(), null));
    }

    public List evaluate(Accessor[] args)
    {
        final byte[] bytes = ((ByteArrayValue) args[0].getValue()).getBytes();
        final ArrayList list = new ArrayList();
        // Example: bytes 3, 1, 0, 5 give entries for 3 and 1 only; the 5 after the zero is never
        // read.
        for (byte data : bytes)
            if (data == 0)
                break;
            else
                try
                {
                    list.add(decoder.getEntry(data));
                }
                catch (UnknownEncodingException ex)
                {
                    // An unknown byte ends the list rather than failing the whole evaluation.
                    break;
                }
        return list;
    }
}
