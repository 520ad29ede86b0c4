package unnamed;

import wmt.common.framework.ValidatableModel;

/** The PRESENTATION model: gives the model providers the data service their models read the terminal through. */
public interface PresentationModel extends ValidatableModel
{
    Owner getOwner();
}
