package unnamed;

/**
 * Reads a module hardware type code as the component type it makes.
 */
final class ComponentTypeConverter implements ObjectMapper
{
    public Object create(Object code)
    {
        return Status.forCode(((DecimalValue) code).intValue()).getComponentType();
    }
}
