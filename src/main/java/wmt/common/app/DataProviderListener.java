package wmt.common.app;

import unnamed.DataProvider;
import unnamed.Scope;
import unnamed.StaticDataProvider;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/**
 * Watches the models a panel's data provider gave for a node whose components can change: on a
 * change, the provider reads its models from the scope again.
 */
final class DataProviderListener implements UpdateListener {
    private final DataProvider provider;

    DataProviderListener(PanelFactory factory, DataProvider provider, Scope scope) {
        this.provider = provider;
    }

    public void modelChanged(AttributedEvent update) {
        if (provider instanceof StaticDataProvider) {
            ((StaticDataProvider) provider).refresh();
        }
    }
}
