/*
 * Orders radio endpoints by resolved address, comparing address bytes one at a time as unsigned
 * values. Endpoints with no resolved address sort after all resolved ones, and among themselves by
 * display name.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Comparator;

import wmt.common.app.RadioEndpoint;

final class AddressComparator implements Comparator {
    AddressComparator() {
    }

    public final int compare(final Object left, final Object right) {
        final RadioEndpoint lhs = (RadioEndpoint) left;
        final RadioEndpoint rhs = (RadioEndpoint) right;

        final InetAddress x = lhs.getResolvedAddress();
        final InetAddress y = rhs.getResolvedAddress();
        // A null left address counts as greater than a resolved right one, which puts unresolved
        // endpoints last.
        if (x == null) {
            if (y == null)
                return lhs.getDisplayName().compareTo(rhs.getDisplayName());
            return 1;
        }
        if (y == null)
            return -1;

        final byte[] xaddr = x.getAddress();
        final byte[] yaddr = y.getAddress();
        for (int i = 0; i < xaddr.length && i < yaddr.length; i++) {
            // Masking with 0xff reads each byte as 0 to 255, so 200 against 5 gives 195 rather
            // than a negative value from the signed byte.
            final int delta = ((int) xaddr[i] & 0xff) - ((int) yaddr[i] & 0xff);
            if (delta != 0)
                return delta;
        }

        // When one address is a prefix of the other, the shorter one sorts first. For example, 4
        // bytes against 16 gives -12.
        return xaddr.length - yaddr.length;
    }
}
