/*
 * An empty final subclass of TimingRecord that adds no state or behavior.
 */
package wmt.common.framework;

public final class DefaultComponent extends TimingRecord
{
}
