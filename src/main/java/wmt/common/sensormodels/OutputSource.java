/*
 * Shutdownable provider of an array of path licenses.
 */
package wmt.common.sensormodels;

import unnamed.PathLicense;

import wmt.common.framework.Shutdownable;

public abstract interface OutputSource extends Shutdownable {
  public abstract PathLicense[] getOutputs();
}
