/*
 * Label text source that gives the owning panel's title while its condition holds, and null
 * otherwise.
 */
package unnamed;

final class ConditionalTextValue implements Labeled {
	private Condition3 condition;
	private TitledLabelPanel owner;


	ConditionalTextValue(TitledLabelPanel labelledComponent, Condition3 mw) {
		owner = labelledComponent;
		condition = mw;
	}

	/**
	 * @see Labeled#getText()
	 */
	public final String getText() {
		if (condition.check()) {
			return owner.title;
		}
		else
			return null;
	}
}
