package wmt.common.framework;

/** The TIMING model as the owner state sensor depends on it: the terminal's timing service. */
public interface TimingSource extends ServiceInterface {
}
