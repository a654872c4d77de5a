/*
 * Copies a sequence's elements into a list with one pass of its iterator. It returns the shared
 * empty list for no elements and a singleton list for one element, so only two or more elements
 * allocate an ArrayList.
 */
package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.EmptyList;

import lists.Lists;

/** @noinspection unchecked*/
public abstract class ListSequences extends SequenceBase {
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return Lists.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        // A do-while is safe because hasNext was just seen to be true.
        do {
            arrayList.add(iterator.next());
        } while (iterator.hasNext());
        return arrayList;
    }
}
