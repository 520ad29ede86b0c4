/*
 * Callback that, on each run, asks the wrapped operator to evaluate itself.
 */
package unnamed;

final class ActionTrigger implements Callback {
    
    private OperatorWrapper target;

    ActionTrigger(OperatorWrapper target) {
        this.target = target;
    }
    
    public void run() {
        target.evaluate();
    }

}
