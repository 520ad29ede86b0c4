package wmt.radiodist.sensormodels;

import unnamed.ErrorStatus;
import wmt.common.framework.ErrorReport;

/**
 * Told of each error status a module's requests end with, and of the source that reported it.
 */
public interface ErrorListener {

    void dispatch(ErrorStatus errorStatus, ErrorReport errorReport);
}
