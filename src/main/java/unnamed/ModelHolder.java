package unnamed;

import wmt.common.framework.UpdateListener;

/**
 * Holds the listener that a model's changes go to: HolderChangeForwarder reads it at each change,
 * so replacing it redirects the later changes.
 */
final class ModelHolder
{
  UpdateListener listener;

  ModelHolder(UpdateListener listener)
  {
    this.listener = listener;
  }
}
