package unnamed;

/**
 * The equipment's identity a settings command reads into: its name, and whether it is a network
 * element.
 */
public interface EquipmentConfiguration
{
    void setName(String name);

    void setNetworkElement(boolean networkElement);
}
