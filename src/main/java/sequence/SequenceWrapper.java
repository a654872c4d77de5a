/*
 * Adapts an ElementSource to Iterable; each iterator() call wraps the same source in a new
 * ElementSourceIterator, so whether iterating twice restarts depends on that source.
 */
package sequence;

import java.util.Iterator;

import iteration.ElementSource;
import iteration.ElementSourceIterator;

import markers.MappedMarker;

public final class SequenceWrapper implements Iterable, MappedMarker {
    public final ElementSource source;

    public SequenceWrapper(ElementSource source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ElementSourceIterator(this.source);
    }
}
