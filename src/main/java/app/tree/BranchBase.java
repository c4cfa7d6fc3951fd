/*
 * An abstract subtype of Base that adds no members of its own.
 */
package app.tree;

import core.Base;

public abstract class BranchBase extends Base {


}
