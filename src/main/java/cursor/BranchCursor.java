/*
 * Takes the source's iterator once, at construction, and hands hasNext and next to it; nested
 * Branches come back as plain elements, unlike in BranchWalker.
 */
package cursor;

import app.tree.SwitchBranches;

import java.util.Iterator;

/**
 * Gives the source's own elements, in order.
 */
public final class BranchCursor implements Iterator {
    private final Iterator source;

    public BranchCursor(SwitchBranches branches) { this.source = branches.source.iterator(); }

    @Override
    public boolean hasNext() { return source.hasNext(); }

    @Override
    public Object next() { return source.next(); }
}
