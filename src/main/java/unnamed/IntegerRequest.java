package unnamed;

/**
 * An integer object that a settings command reads or writes: the terminal's integer value of a
 * column and instance, under the command's context.
 */
public class IntegerRequest extends IntegerValue {

    public IntegerRequest(DatabaseContext context, ColumnInfo column, int instance) {
        super(context, column, instance);
    }
}
