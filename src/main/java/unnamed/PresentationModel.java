package unnamed;

/**
 * The PRESENTATION model: holds the data service (Owner) the models of a terminal read and write
 * the terminal's attributes through. The model engine (the terminal's model provider) serves it.
 */
public interface PresentationModel extends wmt.common.framework.ValidatableModel {
    Owner getOwner();
}
