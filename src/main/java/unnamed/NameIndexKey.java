/*
 * Key made of a name and an index that prints as its name; two keys are equal only when both their
 * names and their indexes are equal.
 */
package unnamed;

final class NameIndexKey {
	private final String name;
	private final int index;

	public NameIndexKey(String name, int index) {
		this(null, name, index);
	}

	public NameIndexKey(LinkPluginConfigView view, String name, int index) {
		this.name = name;
		this.index = index;
	}

	public final int getIndex() {
		return this.index;
	}

	public final String toString() {
		return this.name;
	}

	public final boolean equals(Object object) {
		if (!(object instanceof NameIndexKey))
			return false;

		NameIndexKey nik = (NameIndexKey) object;

		if ((nik.name.equals(this.name)) && (nik.index == this.index))
			return true;

		return false;
	}

	public final int hashCode() {
		// For example, name "a" (hash 97) with index 2 gives 97*31+2 = 3009; a null name counts as
		// 0.
		return (this.name == null ? 0 : this.name.hashCode()) * 31 + this.index;
	}
}
