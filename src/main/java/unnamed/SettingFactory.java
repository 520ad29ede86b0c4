package unnamed;

/**
 * Factory that creates RevertMode entries
*/
final class SettingFactory
   extends UnknownValueFactory
{
   public final EncodedEnum create(String s,int i)
   {
      // Every entry gets an empty string as its third argument.
      return new RevertMode(s,i,"");
   }
}
