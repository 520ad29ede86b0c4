/*
 * Service component that can depend on a registry and a store, and offers no performance monitor
 * items.
 */
package wmt.common.framework;

import unnamed.ItemsProvider;
import unnamed.PerformanceMonitorList;
import unnamed.ServiceRegistry;
import unnamed.ServiceStore;

public class ServiceComponent extends ServiceComponentBase implements ItemsProvider {
	public ServiceComponent(ServiceRegistry registry, ServiceStore store, ServiceDescriptor descriptor) {
		super(descriptor);
		// The registry and store become service dependencies of this component.
		addServiceDependencies(registry);
		addServiceDependencies(store);
	}

	public ServiceComponent(ServiceDescriptor descriptor) {
		super(descriptor);
	}

	public PerformanceMonitorList[] getItems() {
		// An empty array, new on each call.
		return new PerformanceMonitorList[0];
	}
}
