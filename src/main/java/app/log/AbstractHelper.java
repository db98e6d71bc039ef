/*
 * An abstract class that declares no fields or methods.
 */
package app.log;

public abstract class AbstractHelper {
}
