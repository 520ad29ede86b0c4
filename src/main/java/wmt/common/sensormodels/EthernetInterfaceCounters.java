/*
 * Builds the ordered list of Ethernet (Dot 3) counters for one interface, all of them reportable.
 * The static block defines every counter once. Each constructor call adds a subset of those shared
 * definitions to its own CounterList, choosing the receive-error layout from two flags. Ids rise
 * in the order the counters are added.
 */
package wmt.common.sensormodels;

public final class EthernetInterfaceCounters
    implements CounterSource
{

    public EthernetInterfaceCounters(boolean hasAlignment, boolean useAdvance)
    {
        counters = new CounterList(72);
        counters.add(inPauseFrames);
        // With hasAlignment, the set is fcsErrorsAlt, then alignmentErrors or an advance of 8 in
        // its place, then inFramesTooLong. Without it, the Alt variants of alignment errors and
        // frames-too-long follow fcsErrors. Example: (true, true) adds 9 definitions, while (true,
        // false) and (false, either) each add 10.
        if(hasAlignment)
        {
            counters.add(fcsErrorsAlt);
            // useAdvance only matters when hasAlignment is true.
            if(useAdvance)
                counters.advance(8);
            else
                counters.add(alignmentErrors);
            counters.add(inFramesTooLong);
        } else
        {
            counters.add(fcsErrors);
            counters.add(alignmentErrorsAlt);
            counters.add(inFramesTooLongAlt);
        }
        // The transmit-side counters, ids 5 to 10, are added the same way in every layout.
        counters.add(outPauseFrames);
        counters.add(lateCollisions);
        counters.add(excessiveCollisions);
        counters.add(multipleCollisionFrames);
        counters.add(singleCollisionFrames);
        counters.add(deferredTransmissions);
    }

    // Fails whenever assertions are enabled.
    public final int getCount()
    {
        if(!assertionsDisabled)
            throw new AssertionError();
        else
            return 0;
    }

    public final CounterDefinition[] getCounters()
    {
        // Answers from this instance's CounterList, which holds the definitions chosen by the
        // constructor flags.
        return counters.getCounters();
    }

    /**
     * This list is per instance, but the CounterDefinition objects in it are the shared static
     * ones, so setIndex on a definition affects every instance that holds it.
     */
    private final CounterList counters;
    /**
     * Each Alt field is a separate object with the same id, name and text as its partner, so an
     * index set on one through setIndex does not change the other.
     */
    public static final CounterDefinition inPauseFrames;
    public static final CounterDefinition fcsErrorsAlt;
    public static final CounterDefinition fcsErrors;
    public static final CounterDefinition alignmentErrors;
    public static final CounterDefinition alignmentErrorsAlt;
    public static final CounterDefinition inFramesTooLong;
    public static final CounterDefinition inFramesTooLongAlt;
    public static final CounterDefinition outPauseFrames;
    private static CounterDefinition lateCollisions;
    private static CounterDefinition excessiveCollisions;
    private static CounterDefinition multipleCollisionFrames;
    private static CounterDefinition singleCollisionFrames;
    private static CounterDefinition deferredTransmissions;
    private static boolean assertionsDisabled;
    private static Class assertionClass;

    static 
    {
        Class type = assertionClass;
        if(type == null)
        {
            type = assertionClass = (new EthernetInterfaceCounters[0]).getClass().getComponentType();
        }
        // Assertion status is recorded first, as in CounterDefinition; getCount reads it.
        assertionsDisabled = !type.desiredAssertionStatus();
        // Static initialization finishes before any constructor runs, so the fields the
        // constructor adds are already set.
        inPauseFrames = new CounterDefinition(1, 8, CounterDefinition.categoryDot3, "In Pause Frames", "Number of valid pause frames received.", false, true);
        // fcsErrorsAlt and fcsErrors share id 2, and the same pairing holds for ids 3 and 4 below.
        fcsErrorsAlt = new CounterDefinition(2, 8, CounterDefinition.categoryDot3, "FCS Errors", "A count of frames received on a particular\n \tinterface that are an integral number of octets\n \tin length but do not pass the Frame Check Sequence\n \t(FCS) check.", false, true);
        fcsErrors = new CounterDefinition(2, 8, CounterDefinition.categoryDot3, "FCS Errors", "A count of frames received on a particular\n \tinterface that are an integral number of octets\n \tin length but do not pass the Frame Check Sequence\n \t(FCS) check.", false, true);
        alignmentErrors = new CounterDefinition(3, 8, CounterDefinition.categoryDot3, "Alignment Errors", "A count of frames received on a particular\n \tinterface that are not an integral number of\n \toctets in length and do not pass the \n \t Frame Check Sequence (FCS) check.", false, true);
        alignmentErrorsAlt = new CounterDefinition(3, 8, CounterDefinition.categoryDot3, "Alignment Errors", "A count of frames received on a particular\n \tinterface that are not an integral number of\n \toctets in length and do not pass the \n \t Frame Check Sequence (FCS) check.", false, true);
        inFramesTooLong = new CounterDefinition(4, 8, CounterDefinition.categoryDot3, "In Frames Too Long", "A count of frames received on a particular\n \tinterface that exceed the maximum permitted\n \tframe size.", false, true);
        inFramesTooLongAlt = new CounterDefinition(4, 8, CounterDefinition.categoryDot3, "In Frames Too Long", "A count of frames received on a particular\n \tinterface that exceed the maximum permitted\n \tframe size.", false, true);
        outPauseFrames = new CounterDefinition(5, 8, CounterDefinition.categoryDot3, "Out Pause Frames", "Number of pause frames transmitted.", false, true);
        lateCollisions = new CounterDefinition(6, 8, CounterDefinition.categoryDot3, "Late Collisions", "The number of times that a collision is\n \tdetected on a particular interface later than\n \tone slotTime into the transmission of a packet.", false, true);
        excessiveCollisions = new CounterDefinition(7, 8, CounterDefinition.categoryDot3, "Excessive Collisions", "A count of frames for which transmission on a\n \tparticular interface fails due to excessive\n \tcollisions.", false, true);
        multipleCollisionFrames = new CounterDefinition(8, 8, CounterDefinition.categoryDot3, "Multiple Collision Frames", "A count of successfully transmitted frames on\n \ta particular interface for which transmission\n \tis inhibited by more than one collision.", false, true);
        singleCollisionFrames = new CounterDefinition(9, 8, CounterDefinition.categoryDot3, "Single Collision Frames", "A count of successfully transmitted frames on\n \ta particular interface for which transmission\n \tis inhibited by exactly one collision.", false, true);
        deferredTransmissions = new CounterDefinition(10, 8, CounterDefinition.categoryDot3, "Deferred Transmissions", "A count of frames for which the first\n \ttransmission attempt on a particular interface\n \tis delayed because the medium is busy.", false, true);
    }
}
