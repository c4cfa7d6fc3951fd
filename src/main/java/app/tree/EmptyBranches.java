/*
 * A shared, stateless empty Branches: indexing at any position returns this same instance, and
 * iteration uses EmptyIterator's shared instance.
 */
package app.tree;

import iteration.EmptyIterator;

import java.util.Iterator;

public final class EmptyBranches implements Branches, Branching {
    public static final EmptyBranches INSTANCE = new EmptyBranches();
    @Override
    public final Branches at(int index) { return EmptyBranches.INSTANCE; }
    @Override
    public final Iterator iterator() { return EmptyIterator.INSTANCE; }
}
