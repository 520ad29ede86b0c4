/*
 * Supplies a FeatureLicenseType for each label and code the base factory requests.
 */
package unnamed;

final class RecordFactory extends UnknownValueFactory
{

    RecordFactory()
    {
    }

    public final EncodedEnum create(String label, int code)
    {
        return new FeatureLicenseType(label, code);
    }

}
