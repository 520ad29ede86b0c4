package unnamed;

/**
 * The SERVICE_ITEM model: the control target that serves the models, and (getContent) the data
 * service it provides.
 */
public interface ServiceItem extends ControlTarget {
    Object getContent();
}
