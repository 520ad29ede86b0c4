/*
 * Takes private copies of two sets of EventSource and reports how they differ to a
 * BinaryRelationListener; a static string replace helper is included alongside. reconcile first
 * gathers the B and C endpoints of every source on both sides. For each endpoint it looks up the
 * first containing source on each side and calls linkPair or linkTriple when only one side has
 * one. Matched sources are then removed from the copies, so a reconciler's sets shrink as it runs
 * and a second reconcile sees only what is left. The constructor's copies keep the caller's sets
 * untouched.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.AddressBearing;

public class SetReconciler {
	
	
	
	public static String replaceAllOccurrences(String source, CharSequence target, CharSequence replacement) {
		// Null target or replacement throws at once; a null source fails at the first indexOf.
		if (target == null)
			throw new NullPointerException("target should not be null");
		if (replacement == null)
			throw new NullPointerException("replacement should not be null");

		String as_target = target.toString();

		int i;
		// With no match, the same source string is returned without building a buffer.
		if ((i = source.indexOf(as_target, 0)) == -1) {
			return source;
		}

		String as_replacement = replacement.toString();

		StringBuffer sb = new StringBuffer(source.length());
		int tlen = target.length();
		int pos = 0;
		char[] source_chars = source.toCharArray();
		do {
			// Copies the text between the end of the previous match and this one, then the
			// replacement; for example, "aXbX" with "X" and "yy" builds "ayy" and then "ayybyy".
			sb.append(source_chars, pos + 0, i - pos);
			sb.append(as_replacement);
			pos = i + tlen;
			// An empty target matches at every index, so one source char is copied after each
			// insertion to move forward. "ab" with "" and "-" gives "-a-b-", and the loop stops
			// once pos reaches the length.
			if (tlen == 0) {
				if (pos >= source_chars.length)
					break;
				sb.append(source_chars[pos++]);
			}
		} while ((i = source.indexOf(as_target, pos)) != -1);

		// Appends the tail after the last match, which is empty when the source ends with the
		// target.
		sb.append(source_chars, pos + 0, source.length() - pos);

		return sb.toString();
	}
	
    private Set left;
    private Set right;

    private SetReconciler() { }

    public SetReconciler(final Set a, final Set b) {
        Preconditions.checkNoNulls(a, b);
        left = new HashSet(a);
        right = new HashSet(b);
    }

    public void reconcile(BinaryRelationListener listener) {
        // Equal sets produce no callbacks and no removals.
        if (left.equals(right))
            return;

        final Set oids;
        (oids = new HashSet()).addAll(collectEndpoints(left));
        oids.addAll(collectEndpoints(right));

        for(final Iterator it = oids.iterator(); it.hasNext();) {
            AddressBearing oid;
            EventSource lhs;
            EventSource rhs;
            // Each side is searched for the first source containing the endpoint; HashSet order is
            // unspecified, so when several match, the one picked can vary.
            lhs = findMatch(oid = (AddressBearing) it.next(), false);
            rhs = findMatch(oid, true);
            label0:
            {
                boolean flag = false;
                // Only the left set matches: the listener gets the source's A and B contexts.
                if(lhs != null && rhs == null)
                    flag = true;
label1:
                {
                    if(flag){
                        ComponentContext oidA = lhs.getOidA();
                        ComponentContext oidB = lhs.getOidB();
                        lhs.getOidC();
                        listener.linkPair(oidA, oidB);
                        break label1;
                    }
                    // Only the right set matches: linkTriple receives B, C and A, in that order.
                    if(lhs == null && rhs != null){
                        listener.linkTriple(rhs.getOidB(), rhs.getOidC(), rhs.getOidA());
                        break label1;
                    }
                    // When both sides match, no listener call is made, but both sources are still
                    // removed below.
                    if(lhs == null || rhs == null)
                        break label0;
                    lhs.getOidA();
                    rhs.getOidA();
                }
            }
            // Removal stops a source found through its B endpoint from being found again through
            // its C endpoint.
            if(lhs != null)
                left.remove(lhs);
            if(rhs != null)
                right.remove(rhs);
        }

    }

    /**
     * Collects only the B and C contexts of each source; the A context is never used as a lookup
     * key.
     */
    private static Collection collectEndpoints(final Set ss) {
        final Set ret = new HashSet();
        for(final Iterator it = ss.iterator(); it.hasNext();) {
            final EventSource s = (EventSource)it.next();
            ret.add(s.getOidB());
            ret.add(s.getOidC());
        }

        return ret;
    }

    // reflect selects the right-hand set, otherwise the left-hand set is searched
    private EventSource findMatch(AddressBearing oid, boolean reflect) {
        Set tgt;
        if(reflect)
            tgt = right;
        else
            tgt = left;
        for(Iterator it = tgt.iterator(); it.hasNext();) {
            EventSource s;
            if((s = (EventSource)it.next()).contains(ComponentContext.fromEndpoint(oid)))
                return s;
        }

        return null;
    }
}
