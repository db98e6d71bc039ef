/*
 * Holds a single non-final int ID, menu_a, with upper half 0x7f0e.
 */
package app.res;

public abstract class MenuIds
{
	public static int menu_a = 0x7f0e0000;

}
