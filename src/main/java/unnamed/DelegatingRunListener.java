package unnamed;

final class DelegatingRunListener implements Callback { 
         
    private RefreshableView owner;

    DelegatingRunListener(RefreshableView owner) {
        this.owner = owner;
    }
            
    /**
     * Refreshes the owning view each time the callback runs.
     */
    public void run() {  
        RefreshableView.refresh(owner);
    }

}
