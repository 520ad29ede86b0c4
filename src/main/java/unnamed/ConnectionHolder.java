package unnamed;

import wmt.common.framework.ValidatableModel;

/** The model that holds the terminal connection's data service (the CONNECTION model). */
public interface ConnectionHolder extends ValidatableModel {
    Owner getConnection();
}
