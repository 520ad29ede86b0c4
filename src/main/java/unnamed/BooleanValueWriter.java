/*
 * Integer writer for Boolean values: true is written as 1 and false as 2, and a null value fails
 * on unboxing.
 */
package unnamed;

final class BooleanValueWriter extends IntegerValue
{

    BooleanValueWriter(DatabaseContext databasecontext, ColumnInfo columninfo, VersionNumber versionnumber)
    {
        super(databasecontext, columninfo, versionnumber);
    }

    public final void writeValue(Object obj)
    {
        boolean flag = ((Boolean)obj).booleanValue();
        setIntValue(flag ? 1 : 2);
    }
}
