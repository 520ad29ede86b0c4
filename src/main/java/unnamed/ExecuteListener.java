/*
 * Callback that notifies the composite source's listeners of a change each time it runs.
 */
package unnamed;

final class ExecuteListener implements Callback {
          
    private CompositeSource owner;

    ExecuteListener(CompositeSource owner) {
        this.owner = owner;
    }
            
    public void run() {  
        owner.listeners.fireChanged();
    }

}
