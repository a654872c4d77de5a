/*
 * Walks an ElementSource from index 0 upward. size is read again on every hasNext, so a source
 * that changes size during iteration changes where it stops. next past the end throws
 * NoSuchElementException.
 */
package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementSourceIterator implements Iterator {
    private final ElementSource source;
    private int index;

    public ElementSourceIterator(ElementSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < source.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return source.get(index++);
    }
}
