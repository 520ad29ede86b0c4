/*
 * Turns each received String into a RemoteService and dispatches it; any other value, null
 * included, dispatches null instead.
 */
package wmt.common.app;

import unnamed.RemoteService;
import unnamed.ValueReceiver;

public final class ObjectHandler implements ValueReceiver {
   
   public final void onValue(Object value) {
		
		if (value instanceof String) {
			String url = (String) value;
			Dispatcher.dispatch(new RemoteService(url));
		} else {
			Dispatcher.dispatch(null);
		}
      
   }
   
}
