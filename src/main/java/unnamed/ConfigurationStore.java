package unnamed;

/**
 * The configured ports of a module, each with a label (PortConfigModel), as a table lists them.
 */
public interface ConfigurationStore extends wmt.common.framework.ServiceInterface {
    int getCount();

    String getLabel(int index);
}
