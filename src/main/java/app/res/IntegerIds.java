/*
 * Holds 16 int IDs, integer_a to integer_p, all with upper half 0x7f06 and values rising in
 * declaration order.
 */
package app.res;

public abstract class IntegerIds 
{
	public static int integer_a = 0x7f060054;
	
	public static int integer_b = 0x7f060070;
	
	public static int integer_c = 0x7f060074;
	
	public static int integer_d = 0x7f060075;
	
	public static int integer_e = 0x7f060076;
	
	public static int integer_f = 0x7f060077;
	
	/**
	 * integer_g through integer_k are consecutive, 0x7f06009f to 0x7f0600a3, after a jump from
	 * integer_f at 0x7f060077.
	 */
	public static int integer_g = 0x7f06009f;
	
	public static int integer_h = 0x7f0600a0;
	
	public static int integer_i = 0x7f0600a1;
	
	public static int integer_j = 0x7f0600a2;
	
	public static int integer_k = 0x7f0600a3;
	
	public static int integer_l = 0x7f0600a8;
	
	public static int integer_m = 0x7f0600c1;
	
	public static int integer_n = 0x7f0600d8;
	
	public static int integer_o = 0x7f0600d9;
	
	public static int integer_p = 0x7f0600dc;
}
