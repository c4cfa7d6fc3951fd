/*
 * Flattens the whole tree in the constructor into one list before any element is handed out, so
 * later changes to the source are not seen. The recursion goes as deep as the nesting does.
 */
package walk;

import app.tree.Branches;
import app.tree.SwitchBranches;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Walks the source depth-first: an element that is itself Branches is entered, every other element is returned.
 */
public final class BranchWalker implements Iterator {
    private final Iterator items;

    public BranchWalker(SwitchBranches branches) {
        List<Object> items = new ArrayList<>();
        walk(branches.source, items);
        this.items = items.iterator();
    }

    private static void walk(Iterable branches, List<Object> items) {
        for (Object item : branches) {
            // The top-level source is iterated whatever its type, but below it only Branches
            // elements are entered, so a plain Iterable is returned as a leaf; for example, [a,
            // [b, c], d] gives a, b, c, d.
            if (item instanceof Branches) walk((Branches) item, items);
            else items.add(item);
        }
    }

    @Override
    public boolean hasNext() { return items.hasNext(); }

    @Override
    public Object next() { return items.next(); }
}
