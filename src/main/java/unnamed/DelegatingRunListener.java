/*
 * Callback that asks its owner to refresh on each run and holds no state of its own.
 */
package unnamed;

final class DelegatingRunListener implements Callback { 
         
    private Refreshable owner;

    DelegatingRunListener(Refreshable owner) {
        this.owner = owner;
    }
            
    public void run() {  
        owner.refresh();
    }

}
