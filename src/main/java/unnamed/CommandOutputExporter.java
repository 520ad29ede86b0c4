package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import wmt.common.components.BackgroundTaskRunner;
import wmt.common.framework.CommandRunner;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * A report section holding what a terminal command prints: the terminal's page of that command,
 * loaded in the background. In progress while loading (isReady); a failed load makes it valid, in
 * the inverted sense the report chain reads (isValid, with the reason as getFileName). The page's
 * text or the reason it could not be read comes through its TextFieldListener.
 */
final class CommandOutputExporter extends ServiceComponentBase implements ReportExporter
{
    private final String command;
    private final String fileName;
    private final CommandRunner runner;
    private final ComponentSource loaders;
    private BackgroundTaskRunner loader;
    private boolean loading;
    private String output;
    private String failure;
    /** The page's text, or the reason it could not be read, as the TextFieldListener last handed it. */
    String addedName;
    String removedName;

    /** The command's output is the entry of the same name. */
    CommandOutputExporter(ServiceDescriptor descriptor, String command, CommandRunner runner, ComponentSource loaders)
    {
        this(descriptor, command, command, runner, loaders);
    }

    CommandOutputExporter(ServiceDescriptor descriptor, String command, String fileName, CommandRunner runner,
                          ComponentSource loaders)
    {
        super(descriptor);
        this.command = command;
        this.fileName = fileName;
        this.runner = runner;
        this.loaders = loaders;
    }

    public void start()
    {
        synchronized (this) {
            output = null;
            failure = null;
            loading = true;
            loader = loaders.getComponent();
        }
        loader.submit(runner.getCommandUrl(command), new TextFieldListener(this));
        notifyModelChangeListeners();
    }

    public void finish()
    {
        synchronized (this) {
            if (loading)
                loader.cancel();
            loading = false;
        }
        notifyModelChangeListeners();
    }

    /**
     * Takes the page's text (addedName) or the reason it could not be read (removedName) that the
     * listener has just handed over, unless the load was finished meanwhile; the listener tells the
     * model's listeners itself, so it asks for no notice here.
     */
    static void updateModel(CommandOutputExporter model, boolean notify)
    {
        synchronized (model) {
            if (model.loading) {
                if (model.addedName != null)
                    model.output = model.addedName;
                else
                    model.failure = model.command + ": " + model.removedName + " ";
                model.loading = false;
            }
            model.addedName = null;
            model.removedName = null;
        }
        if (notify)
            model.notifyModelChangeListeners();
    }

    public synchronized boolean isReady()
    {
        return loading;
    }

    public synchronized boolean isValid()
    {
        return failure != null;
    }

    public synchronized String getFileName()
    {
        return failure;
    }

    public void writeTo(OutputStream stream) throws IOException
    {
        String text;
        synchronized (this) {
            text = output;
        }
        if (text != null)
            stream.write(text.getBytes("UTF-8"));
    }

    public String getContentType()
    {
        return fileName;
    }
}
