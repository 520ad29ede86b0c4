package wmt.radiodist.sensormodels;

import unnamed.ReplyBuffer;

/** Takes the replies of a connection: each new connection hands it the buffer they arrive in, then each reply's objects. */
public interface ReplyListener {
    void setBuffer(ReplyBuffer buffer);

    void onReply(Object[] reply);
}
