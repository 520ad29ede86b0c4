/*
 * Ignores its input and returns the localized LINE_FACING text when the owner's selection is
 * read-only, otherwise BUS_FACING, followed by a space and the suffix.
 */
package unnamed;

final class FacingLabelProvider implements ObjectMapper
{
  private TerminalModel owner;
  private String suffix;
  
  FacingLabelProvider(final TerminalModel owner, final String suffix) {
    super();
    this.owner = owner;
    this.suffix = suffix;
  }
  
  @Override
  public final Object create(final Object o) {
    if (this.owner.getSelection().isReadOnly()) {
      return new StringBuffer().append(Localizer.getString("LINE_FACING")).append(" ").append(this.suffix).toString();
    }
    return new StringBuffer().append(Localizer.getString("BUS_FACING")).append(" ").append(this.suffix).toString();
  }
}
