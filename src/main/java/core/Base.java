/*
 * Declares no members, so subclasses inherit only Object's behaviour.
 */
package core;

public abstract class Base {
}
