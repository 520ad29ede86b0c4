/*
 * Maps tributary status kinds to event OIDs by joining a fixed prefix, a kind-specific head, the
 * one-based index and a kind-specific tail. The private constructor fills the kind-to-pattern map
 * once, and DEFAULT is the only instance built here. buildOid does the lookup, while
 * getSupportedKinds and createDescriptors return fixed groupings of kinds, built fresh on each
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.EventOID;
import wmt.common.framework.TributaryStatus;

public final class EventOidTable2 implements EventOidMapping {

   /**
    * TributaryInLos and TributaryOutFailure share the head .4.1. and differ only in their tail, so
    * both head and tail are needed to tell their OIDs apart.
    */
   public static final EventOidTable2 DEFAULT = new EventOidTable2(
                                                    "7.3.1.14",
                                                    new NamePair(
                                                       ".4.2.",
                                                       ".2"),
                                                    new NamePair(
                                                       ".4.1.",
                                                       ".1"),
                                                    new NamePair(
                                                       ".3.1.1.",
                                                       ".1"),
                                                    new NamePair(
                                                       ".4.1.",
                                                       ".2"),
                                                    new NamePair(
                                                       ".3.1.1.",
                                                       ".3"),
                                                    new NamePair(
                                                       ".3.1.1.",
                                                       ".2"),
                                                    null);

   private final String version;

   /**
    * Keys are TributaryStatus values and values are NamePair patterns; PrbsTestActive is present
    * but mapped to null, and kinds never put here, such as TributaryInOk, are absent.
    */
   private final Map oidFormats = new HashMap();

   private EventOidTable2(String prefix,
                                                                       NamePair variablePat,
                                                                       NamePair templatePat,
                                                                       NamePair arrayPattern,
                                                                       NamePair uidPattern,
                                                                       NamePair messagePat,
                                                                       NamePair hashPat,
                                                                       NamePair keyPattern) {
      version = prefix;
      oidFormats.put(TributaryStatus.TributaryInAis,
                     variablePat);
      oidFormats.put(TributaryStatus.TributaryInLos,
                     templatePat);
      oidFormats.put(TributaryStatus.TributaryOutAis,
                     arrayPattern);
      oidFormats.put(TributaryStatus.TributaryOutFailure,
                     uidPattern);
      oidFormats.put(
         TributaryStatus.LineFacingLoopback,
         messagePat);
      oidFormats.put(
         TributaryStatus.RadioFacingLoopback,
         hashPat);
      oidFormats.put(TributaryStatus.PrbsTestActive,
                     null);
   }

   /**
    * Returns a new array on each call, so changes a caller makes to it don't reach later calls.
    */
   public final TributaryStatus[] getSupportedKinds() {
      TributaryStatus[] result = { TributaryStatus.LineFacingLoopback,
                                      TributaryStatus.RadioFacingLoopback,
                                      TributaryStatus.PrbsTestActive };
      return result;
   }

   /**
    * Each entry pairs an OK kind with a list of kinds: TributaryInOk with the two Out kinds, and
    * TributaryOutOk with InLos and InAis.
    */
   public final List createDescriptors() {
      List result = new ArrayList();
      result.add(Pair.create(TributaryStatus.TributaryInOk,
                             Arrays.asList(new TributaryStatus[] {
                                TributaryStatus.TributaryOutAis,
                                TributaryStatus.TributaryOutFailure })));
      result.add(Pair.create(
                    TributaryStatus.TributaryOutOk,
                    Arrays.asList(new TributaryStatus[] {
                                     TributaryStatus.TributaryInLos,
                                     TributaryStatus.TributaryInAis })));
      return result;
   }

   public final EventOID buildOid(TributaryStatus kind, int index) {
      // A null result covers both kinds mapped to null and kinds missing from the map, so
      // PrbsTestActive and TributaryInOk both yield no OID.
      NamePair translation = (NamePair) oidFormats.get(kind);
      if (translation == null)
         return null;
      else
         return new EventOID((new StringBuffer()).append(version)
            .append(translation.first).append(index + 1)
            .append(translation.second).toString());
   }
}
