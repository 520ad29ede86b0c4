package wmt.common.framework;

final class StateHandler
    implements CommandHandler 
{
   /**
    * DEFAULTS applies null, skipping restoreState. UPDATE reloads between the setApplied and
    * setPending calls made with false. COMMIT also resets the change tracker. Unknown events fail
    * only when assertions are enabled.
    */
   public final void handle(ActionType event, String[] savedStrings) {
      if (event == ActionType.DEFAULTS) 
         applyStrings(null);
      else if (event == ActionType.RESTORE) 
         applyStrings(savedStrings);
      else if (event == ActionType.UPDATE) {
         AppController.setApplied(owner,false);
         owner.reloadState(savedStrings);
         AppController.setPending(owner,false);
      }
      else if (event == ActionType.COMMIT) {
         owner.restoreState(savedStrings);
         owner.changeTracker.clearPending();
         owner.refreshTitle();               
      }
      else
         assert false;
   }

   /**
    * With null strings nothing is restored. The setRestored flags are then false instead of true.
    */
   private void applyStrings(String[] savedStrings) 
   {
      if (savedStrings != null) 
      {
         AppController.setRestored(owner, true, true);
         owner.restoreState(savedStrings);
      }
      else
         AppController.setRestored(owner, false, false);

      AppController.setPending(owner, true);
      AppController.setApplied(owner, true);
      owner.setStatus((String)null, (Object)null);
      owner.refreshView();
	   AppController.stateApplied(owner);
   }

   StateHandler(AppController owner) 
   {
      this.owner = owner;
   }

   private AppController owner;
}
