/*
 * Callback that, while the owner's state is enabled, refreshes the owner's table from six accessor
 * values and shows the panel only if the table then has rows. When the state is disabled, it hides
 * the panel.
 */
package unnamed;

import java.util.List;

final class ModelUpdateAction implements Callback
{
  private Accessor first;
  private Accessor second;
  private Accessor third;
  private Accessor fourth;
  private Accessor fifth;
  private Accessor sixth;
  private UpdateOwner owner;

  ModelUpdateAction(UpdateOwner updateowner, Accessor accessor,
      Accessor accessor1, Accessor accessor2, Accessor accessor3,
      Accessor accessor4, Accessor accessor5)
  {
    owner = updateowner;
    first = accessor;
    second = accessor1;
    third = accessor2;
    fourth = accessor3;
    fifth = accessor4;
    sixth = accessor5;
  }

  public final void run()
  {
    StringBuffer stringbuffer = new StringBuffer();
    boolean enabled = owner.state.isEnabled();
    if (enabled)
    {
      // The casts fix the order of the values: list, list, unit options, price formatter, Boolean,
      // Long. A value of another type throws ClassCastException.
      owner.table.update((List)first.get(), (List)second
          .get(), (UnitOptions)third.get(), (PriceFormatter)fourth
          .get(), (Boolean)fifth.get(), (Long)sixth.get());
      owner.panel.setVisible(owner.table.hasRows());
    } else
    {
      owner.panel.setVisible(false);
    }
  }
}
