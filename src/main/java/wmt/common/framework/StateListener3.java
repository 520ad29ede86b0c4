/*
 * A listener type with no callbacks, extending EventListener.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface StateListener3 extends EventListener {
}
