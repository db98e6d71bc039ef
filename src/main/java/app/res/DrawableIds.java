/*
 * Holds 12 int IDs with upper half 0x7f02, declared f to l first and then a to e.
 */
package app.res;

public abstract class DrawableIds 
{
	public static int drawable_f = 0x7f02000c;
	
	public static int drawable_g = 0x7f020011;
	
	public static int drawable_h = 0x7f020012;
	
	public static int drawable_i = 0x7f020013;
	
	public static int drawable_j = 0x7f020014;
	
	public static int drawable_k = 0x7f020018;
	
	public static int drawable_l = 0x7f020019;
	
	
	/**
	 * By value, a to e (0x7f020001 to 0x7f02000b) come before f; since each initializer is a
	 * literal, declaration order has no effect on the values.
	 */
	public static int drawable_a = 0x7f020001;
	
	public static int drawable_b = 0x7f020002;
	
	public static int drawable_c = 0x7f020009;
	
	public static int drawable_d = 0x7f02000a;
	
	public static int drawable_e = 0x7f02000b;
	
	
}
