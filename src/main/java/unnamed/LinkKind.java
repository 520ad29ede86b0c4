package unnamed;

/**
 * The kind of link a data access card's connection is, as the terminal codes it: a plain link
 * (its channels split into tributaries) or the radio's wayside channel.
 */
public final class LinkKind extends EncodedEnum
{
    public static final EnumCodec TYPE = new EnumCodec("connection kind", LinkKind.class, null);

    public static final LinkKind DEFAULT = new LinkKind("Default", 0);
    public static final LinkKind WAYSIDE = new LinkKind("Wayside", 1);

    LinkKind(String name, int index)
    {
        super(name, index);
    }
}
