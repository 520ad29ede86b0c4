/*
 * Tracks the values recorded under one key of a history buffer. The constructor registers the key
 * with the buffer. Bound changes feed inputListeners, and trigger changes feed listeners through a
 * RateCalculator. addListener subscribes a callback to both sets. Once the last trigger listener
 * leaves after a value exists, lastValue is advanced by one and a NaN is recorded.
 */
package unnamed;

/**
 * Holds the values recorded for a key of a history buffer and tracks
 * the listeners interested in them.
 * @link HistoryBuffer2
 */
public final class ValueHolder2
   implements ChangeNotifier
{
   final HistoryBuffer2 historySource;
   final Accessor lowerBound;
   final Accessor upperBound;
   private final Object key;
   DecimalValue lastValue;
   DecimalValue pendingValue;
   DecimalValue initialValue;
   PublishedValue listeners=new PublishedValue();
   private PublishedValue inputListeners=new PublishedValue();

   public ValueHolder2(HistoryBuffer2 historySource,
      Accessor lowerBound,Accessor upperBound,Object key,ChangeNotifier trigger)
   {
      this.key=key;
      this.historySource=historySource;
      this.historySource.expectKey(key);
      this.lowerBound=lowerBound;
      this.upperBound=upperBound;
      inputListeners.bindSources(new ChangeNotifier[] {this.lowerBound,this.upperBound},new NoOpTask());
      listeners.setSource(trigger,new RateCalculator(this,key));
   }

   public final void addListener(Callback callback)
   {
      inputListeners.addListener(callback);
      listeners.addListener(callback);
   }

   public final void removeListener(Callback callback)
   {
      inputListeners.removeListener(callback);
      listeners.removeListener(callback);
      // When the last listener is gone, record an undefined value
      if(!listeners.hasListeners() && lastValue!=null)
      {
         // The NaN recorded for the key marks a gap while nobody listens.
         lastValue=lastValue.add(new DecimalValue(1.0D));
         pendingValue=new DecimalValue(Double.NaN);
         historySource.recordValue(key,pendingValue);
      }
   }

   public final boolean isActive()
   {
      return listeners.hasListeners();
   }

   public final void reset()
   {
      initialValue=null;
      lastValue=null;
      pendingValue=null;
      historySource.reset();
      // After clearing all three values and the buffer, listeners are told so they can recompute
      // from an empty state.
      listeners.fireChange();
   }


}
