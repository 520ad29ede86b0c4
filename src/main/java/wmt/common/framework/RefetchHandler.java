package wmt.common.framework;

import unnamed.EventHandler;
import unnamed.FetchingModel;
import unnamed.OperationResult;

/**
 * Ends a fetch that was started anew while the service ran: on success the new fetch takes the
 * place of the old one, the service rebuilds from it, listens again and tells its listeners; on
 * failure the service fails with the fetch's messages.
 */
final class RefetchHandler implements EventHandler {
    private final LogicalModelService service;
    private final FetchingModel model;

    RefetchHandler(LogicalModelService service, FetchingModel model) {
        this.service = service;
        this.model = model;
    }

    public void onEvent(Object event) {
        OperationResult result = (OperationResult) event;
        if ("Failure".equals(result.getStatus())) {
            model.cancel();
            service.onServiceFailed(result.getMessages());
            return;
        }
        service.fetchingModel.cancel();
        service.fetchingModel = model;
        LogicalModelService.resetFetch(service);
        LogicalModelService.beginListening(service);
        service.notifyModelChangeListeners();
    }
}
