/*
 * Looks up a Branches value by an integer index.
 */
package app.tree;

public interface Branching {
    Branches at(int index);
}
