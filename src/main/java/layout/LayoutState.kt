/*
 * Declares an empty class with no state and no members.
 */
package layout

class LayoutState
