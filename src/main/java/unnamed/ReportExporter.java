/*
 * Service interface for producing a report: start and finish calls, readiness and validity checks,
 * a file name, a content type, and output written to a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import wmt.common.framework.ServiceInterface;

public interface ReportExporter extends ServiceInterface {
    void start();

    void finish();

    boolean isReady();

    boolean isValid();

    String getFileName();

    void writeTo(OutputStream stream) throws IOException;

    String getContentType();
}
