/*
 * Defines two encoded enum constants, HIGH with value 1 and LOW with value 2, plus an EnumCodec
 * named alarmIoCondition over this class, built with a ValueFactory.
 */
package unnamed;

public final class AlarmPriority extends EncodedEnum
{
  public static final AlarmPriority HIGH =
                              new AlarmPriority("High", 1);

  public static final AlarmPriority LOW =
                              new AlarmPriority("Low", 2);

  protected AlarmPriority(String name, int enumValue)
  {
    super(name, enumValue);
  }

  public static final EnumCodec ALARM_IO_CONDITION =
    new EnumCodec("alarmIoCondition",
                  AlarmPriority.class,
                  new ValueFactory());
}
