/*
 * A mutable box that lets tasks and callbacks share one value and replace it.
 */
package runtime

class Ref<T>(var value: T)
