/*
 * Random access by index; ElementSourceIterator walks it from 0.
 */
package iteration;

/** Elements by position. */
public interface ElementSource {
    int size();

    Object get(int index);
}
