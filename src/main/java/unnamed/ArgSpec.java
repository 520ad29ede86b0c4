/*
 * Holds a name and the values passed after it; both getters return the stored references.
 */
package unnamed;

public final class ArgSpec {
	private String name;
	private String[] values;

	public ArgSpec(String name, String... values) {
		this.name = name;
		this.values = values;
	}

	public final String[] getValues() {
		return this.values;
	}

	public final String getName() {
		return this.name;
	}
}
