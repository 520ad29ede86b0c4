package wmt.common.framework;

final class StateHandler
    implements CommandHandler 
{
   /**
    * DEFAULTS applies null, skipping restoreState. UPDATE reloads between the access$1400 and
    * access$1300 calls made with false. COMMIT also resets the change tracker. Unknown events fail
    * only when assertions are enabled.
    */
   public final void handle(ActionType event, String[] savedStrings) {
      if (event == ActionType.DEFAULTS) 
         applyStrings(null);
      else if (event == ActionType.RESTORE) 
         applyStrings(savedStrings);
      else if (event == ActionType.UPDATE) {
         AppController.access$1400(owner,false);
         owner.reloadState(savedStrings);
         AppController.access$1300(owner,false);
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
    * With null strings nothing is restored. The access$1200 flags are then false instead of true.
    */
   private void applyStrings(String[] savedStrings) 
   {
      if (savedStrings != null) 
      {
         AppController.access$1200(owner, true, true);
         owner.restoreState(savedStrings);
      }
      else
         AppController.access$1200(owner, false, false);

      AppController.access$1300(owner, true);
      AppController.access$1400(owner, true);
      owner.setStatus((String)null, (Object)null);
      owner.refreshView();
	   AppController.access$1500(owner);
   }

   StateHandler(AppController owner) 
   {
      this.owner = owner;
   }

   private AppController owner;
}
