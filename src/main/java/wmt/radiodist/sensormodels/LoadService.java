package wmt.radiodist.sensormodels;

/**
 * Runs its action when an ActionCommandListener is told of one.
 */
interface LoadService {

    void actionPerformed();
}
