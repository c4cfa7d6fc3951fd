/*
 * Marks an Iterable whose elements BranchWalker enters instead of returning them.
 */
package app.tree;

public interface Branches extends Iterable {
}
