package unnamed;

// runs the wrapped callback only while the source holds
final class ConditionalCallback implements Callback {

    // the observed value
    private Accessor source;
    private Callback callback;
    
    ConditionalCallback(BindingManager manager, Accessor bindingSource, Callback parent) {
        this.source = bindingSource;
        this.callback = parent;
    }
    
    public final void run() {
        // The condition is read on each run; when it is false, the wrapped callback is skipped,
        // not deferred.
        if(source.isTrue()) {
            callback.run();
        }
    }
}
