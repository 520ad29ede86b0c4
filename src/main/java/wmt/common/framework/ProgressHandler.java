package wmt.common.framework;

final class ProgressHandler
    implements ProgressListener 
{

   /**
    * Does nothing while busy or when no progress dialog exists.
    */
   public final void start() 
   {
      if (owner.busy) 
         return;

      if (owner.progressDialog != null)
      {
         AppController.access$900(owner,true);
         AppController.access$1000(owner);
      }
   }

   /**
    * Resume and finish act only while busy.
    */
   public final void resume() {
      if (owner.busy)
         AppController.access$1100(owner);
   }

   public final void finish() 
   {
      if (owner.busy) 
      {
         AppController.access$1000(owner);
         owner.progressFinished();
      }
   }

   ProgressHandler(AppController owner) 
   {
      this.owner = owner;
   }

   private AppController owner;
}
