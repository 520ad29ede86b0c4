/*
 * Ignores the NodeStateCode event and calls fireChange(true) on the TextModel.
 */
package unnamed;

final class TextChangeHandler implements Handler
{
  private TextModel model;
  
  TextChangeHandler(final TextModel model) {
    super();
    this.model = model;
  }
  
  @Override
  public final void handle(final NodeStateCode event) {
    this.model.fireChange(true);
  }
}
