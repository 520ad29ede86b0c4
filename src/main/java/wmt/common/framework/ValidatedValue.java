/*
 * Pairs a value with the VcSet that results from checking its validity.
 */
package wmt.common.framework;

public interface ValidatedValue
{
  Object getValue();
  
  VcSet getValidityCheckResult();
}
