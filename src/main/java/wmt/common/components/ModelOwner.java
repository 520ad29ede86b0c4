package wmt.common.components;

import unnamed.ContainerAccessor;

/** Holds the model whose keys the combo models list; a ModelSource hands it on. */
final class ModelOwner {
    final ContainerAccessor model;

    ModelOwner(ContainerAccessor model) {
        this.model = model;
    }
}
