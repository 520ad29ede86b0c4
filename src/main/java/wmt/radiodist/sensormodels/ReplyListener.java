package wmt.radiodist.sensormodels;

import unnamed.ReplyBuffer;

/** Takes the replies of a connection: each new connection hands it the buffer they arrive in. */
public interface ReplyListener {
    void setBuffer(ReplyBuffer buffer);
}
