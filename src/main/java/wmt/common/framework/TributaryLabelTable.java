/*
 * Builds three 84-entry tables of 1-based labels for tributary positions 1 to 84, grouped as 4
 * groups of 7 groups of 3. lookup turns a position and a level into its label, and
 * describeTributary names the structure at each level under SDH or SONET framing.
 */
package wmt.common.framework;

import unnamed.ContainerType;
import unnamed.FramingType;

public final class TributaryLabelTable {

	private int[] tributaryNumbers = new int[84];
	private int[] tugGroups = new int[84];
	private int[] augmentIndices = new int[84];

	public TributaryLabelTable() {
		initTributaryNumbers();
		initTugGroups();
		initAugmentIndices();
	}


	/**
	 * Level 1 label: the position within its group of three, cycling 1, 2, 3.
	 */
	private void initTributaryNumbers() {
		int tu = 0;
		for (int ag = 0; ag < 4; ag++) {
			for (int tug2 = 0; tug2 < 7; tug2++) {
				for (int tuX = 0; tuX < 3; tuX++) {
					tributaryNumbers[tu] = tuX + 1;

					tu++;
				}
			}
		}
	}

	/**
	 * Level 2 label: the group of three within its group of 21, from 1 to 7; positions 1 to 3 give
	 * 1, 4 to 6 give 2, and position 22 starts again at 1.
	 */
	private void initTugGroups() {
		int tu = 0;
		for (int ag = 0; ag < 4; ag++) {
			for (int tug2 = 0; tug2 < 7; tug2++) {
				for (int tuX = 0; tuX < 3; tuX++) {
					tugGroups[tu] = tug2 + 1;

					tu++;
				}
			}
		}
	}

	/**
	 * Level 3 label: the group of 21, from 1 to 4, so positions 1 to 21 give 1 and 64 to 84 give
	 * 4.
	 */
	private void initAugmentIndices() {
		int tu = 0;
		for (int ag = 0; ag < 4; ag++) {
			for (int tug2 = 0; tug2 < 21; tug2++) {
				augmentIndices[tu] = ag + 1;

				tu++;
			}
		}
	}


	/**
	 * tu is 1-based, from 1 to 84, and level picks the table; tu 25 gives "1" at level 1, "2" at
	 * level 2 and "2" at level 3. A tu outside 1 to 84 throws ArrayIndexOutOfBoundsException, and
	 * any other level throws IllegalArgumentException.
	 */
	public final String lookup(int tu, int level) {
		if (level == 1) {
			return String.valueOf(tributaryNumbers[tu - 1]);
		} else if (level == 2) {
			return String.valueOf(tugGroups[tu - 1]);
		} else if (level == 3) {
			return String.valueOf(augmentIndices[tu - 1]);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Only TU12 and TU11 modes are described. Any other mode, a level outside 1 to 3, or SDH level
	 * 1 with a leaf container other than TUG3 or VC3 falls through to IllegalArgumentException.
	 */
	public static String describeTributary(int level, FramingType mappingScheme, ContainerType leafContainer, SdhMode mode) {

		if (mode == SdhMode.TU12 || mode == SdhMode.TU11) {

			if (mappingScheme == FramingType.sdh) {
				if (level == 1) {
					if (leafContainer == ContainerType.TUG3) {
						return "TUG3";
					} else if (leafContainer == ContainerType.VC3) {
						return "VC3";
					}
				} else if (level == 2) {
					return "TUG2";
				} else if (level == 3) {
					if (mode == SdhMode.TU12) {
						return "TU12";
					} else {
						return "TU11";
					}
				}
			} else {
				// Any framing other than sdh is handled as sonet; the assertion checks this only
				// when enabled.
				assert (mappingScheme == FramingType.sonet);

				if (level == 1) {
					return "SPE";
				} else if (level == 2) {
					return "VT-G";
				} else if (level == 3) {
					if (mode == SdhMode.TU12) {
						return "VT-2";
					} else {
						return "VT-1.5";
					}
				}
			}
		}

		throw new IllegalArgumentException();
	}
}
