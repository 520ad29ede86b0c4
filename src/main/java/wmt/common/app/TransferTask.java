/*
 * Wraps one send so it can run on its own thread, handing the stored message to the transfer.
 */
package wmt.common.app;

/** The thread body of a FileTransfer's send. */
final class TransferTask implements Runnable
{
    private final FileTransfer transfer;
    private final RequestMessage message;

    TransferTask(FileTransfer transfer, RequestMessage message)
    {
        this.transfer = transfer;
        this.message = message;
    }

    public void run()
    {
        transfer.transfer(message);
    }
}
