/*
 * Holds five reference field updaters, for a future's waiters, listeners and value fields and a
 * waiter node's thread and next fields, and builds compare-and-set and lazy-set helpers on them.
 * Each CAS helper keeps retrying while the field still holds the expected reference, so it returns
 * false only after it has seen a different value there.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Reference field updaters for the waiter thread and next, waiters, listeners and value fields, plus CAS helpers built on
 * them.
 */
public final class AtomicFieldUpdaters extends AtomicOps {
   public final AtomicReferenceFieldUpdater waitersUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater listenersUpdater;
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   /**
    * The constructor takes the updaters in the order thread, next, waiters, listeners, value,
    * which differs from the field declaration order.
    */
   public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.waitersUpdater = waitersUpdater;
      this.listenersUpdater = listenersUpdater;
      this.valueUpdater = valueUpdater;
   }

   /**
    * A failed compareAndSet is retried only while the field still equals expected; once another
    * thread has stored a different node, false is returned and the caller has to read the field
    * again.
    */
   public final boolean casListeners(FutureBase future, ListenerNode expected, ListenerNode update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.listenersUpdater;
         if (updater.compareAndSet(future, expected, update)) {
            return true;
         }
      } while(updater.get(future) == expected);

      return false;
   }

   /**
    * Same loop for the value field: true on the first successful swap, false once the value has
    * moved away from expected.
    */
   public final boolean casValue(FutureBase future, Object expected, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.valueUpdater;
         if (updater.compareAndSet(future, expected, update)) {
            return true;
         }
      } while(updater.get(future) == expected);

      return false;
   }

   /**
    * lazySet gives an ordered write that other threads may observe later than they would a
    * volatile write.
    */
   public final void lazySetNext(WaiterNode waiter, WaiterNode next) {
      this.nextUpdater.lazySet(waiter, next);
   }

   public final void lazySetThread(WaiterNode waiter, Thread thread) {
      this.threadUpdater.lazySet(waiter, thread);
   }

   /**
    * Same retry rule as casListeners, applied to the waiters field.
    */
   public final boolean casWaiters(FutureBase future, WaiterNode expected, WaiterNode update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.waitersUpdater;
         if (updater.compareAndSet(future, expected, update)) {
            return true;
         }
      } while(updater.get(future) == expected);

      return false;
   }
}
