/*
 * Drives an AppController's progress dialog through shared owner flags: start marks the owner busy
 * and toggles the dialog only when not already busy and a dialog exists, resume reshows it while
 * busy, and finish toggles it and reports completion.
 */
package wmt.common.framework;

final class ProgressHandler
    implements ProgressListener 
{

   public final void start() 
   {
      if (owner.busy) 
         return;

      if (owner.progressDialog != null)
      {
         AppController.setBusy(owner,true);
         AppController.toggleProgressDialog(owner);
      }
   }

   public final void resume() {
      if (owner.busy)
         AppController.showProgressDialog(owner);
   }

   public final void finish() 
   {
      if (owner.busy) 
      {
         AppController.toggleProgressDialog(owner);
         owner.progressFinished();
      }
   }

   ProgressHandler(AppController owner) 
   {
      this.owner = owner;
   }

   private AppController owner;
}
