package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.RequestMode;
import unnamed.RequestType;
import unnamed.SelectionListener;
import unnamed.SensorListener;
import unnamed.StateEvent;
import unnamed.TerminalConnection;
import unnamed.Transaction;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConnectionManager;

/**
 * The host of request models (SensorModel) at one terminal endpoint: when told of an update it
 * has each model write its request and sends it to the terminal as a Set; the model then hears
 * that the terminal took it (commit) or refused it (readFrom).
 */
public final class EndpointContext implements SensorListener
{
    private final List models = new ArrayList();

    /** An endpoint of the connected terminal (the session's connection carries its requests). */
    public EndpointContext(AddressBearing address, Changeable location)
    {
    }

    public synchronized void onSensorChanged(SensorModel model)
    {
        models.add(model);
    }

    public void onUpdate()
    {
        Object[] copy;
        synchronized (this)
        {
            copy = models.toArray();
        }
        TerminalConnection connection = ConnectionManager.getInstance().getConnection();
        for (int i = 0; i < copy.length; i++)
        {
            final SensorModel model = (SensorModel) copy[i];
            final Transaction request = new Transaction();
            model.writeTo(request);
            if (request.size() == 0)
                continue;
            if (connection == null)
            {
                model.readFrom(request);
                continue;
            }
            connection.send(new SelectionListener() {
                public void onSelection(StateEvent event) {
                    if (event.getCode() == 0 && !request.isValid())
                        model.commit();
                    else
                        model.readFrom(request);
                }
            }, null, request, RequestMode.of(RequestType.SET));
        }
    }
}
