/*
 * Accepts only instances whose AMOUNT value has a nonzero intValue.
 */
package unnamed;

final class NonZeroPredicate implements ItemFilter {
	public final boolean applies(Instance instance) {
		if (((DecimalValue) instance.getValueAt(Attributes2.AMOUNT)).intValue() != 0) {
			return true;
		}
		return false;
	}
}
