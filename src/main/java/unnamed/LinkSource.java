package unnamed;

import wmt.common.framework.Dependency;

/**
 * The link a channel status model reads for: the model polls only while the link is ready.
 */
public interface LinkSource extends Dependency {
    boolean isReady();
}
