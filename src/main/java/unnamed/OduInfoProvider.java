package unnamed;

/**
 * A part that carries ODUs: the name and the status of each of its ODUs, one per row.
 */
public interface OduInfoProvider
{
    Accessor[] getOduPartNames();

    Accessor[] getOduStatuses();

    /** How many outdoor units the part needs (one, or two under dual protection). */
    Accessor getRequiredOdus();
}
