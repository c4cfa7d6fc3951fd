/*
 * Pairs a source Branches with a scope and an integer kind; iterator() passes this whole object to
 * a walker or a cursor, chosen by kind.
 */
package app.tree;

import cursor.BranchCursor;

import java.util.Iterator;

public final class SwitchBranches implements Branches {
    public final int kind;
    public final Branches source;
    public final scopes.Scope scope;

    public SwitchBranches(Branches source, scopes.Scope scope, int kind) {
        this.kind = kind;
        this.source = source;
        this.scope = scope;
    }

    @Override
    public final Iterator iterator() {
        // kind 0 gets a walker, every other kind a cursor
        switch (this.kind) {
            default: {
                return new BranchCursor(this);
            }
            // Case 0 has no body, so control leaves the switch and reaches the walker return
            // below.
            case 0: 
        }
        return new walk.BranchWalker(this);
    }
}
