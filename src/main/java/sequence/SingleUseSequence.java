/*
 * Lets a wrapped sequence be iterated once. The first iterator() call atomically takes the source
 * and sets the slot to null, so even under racing threads only one caller gets it. Every later
 * call goes to Failures.illegalState.
 */
package sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import util.Failures;

public final class SingleUseSequence implements Sequence {

    public final AtomicReference source;

    public SingleUseSequence(SequenceSource sequence) {
        this.source = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        Sequence usedSource = (Sequence) this.source.getAndSet(null);
        if (usedSource != null) {
            return usedSource.iterator();
        }

        Failures.illegalState("This sequence can be consumed only once.");
        return null;
    }

}
