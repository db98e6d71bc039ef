/*
 * Holds 30 int IDs as static fields, all with upper half 0x7f0c. Values rise in declaration order,
 * and the uppercase run stops at layout_D.
 */
package app.res;

public abstract class LayoutIds 
{
	//a~z
	public static int layout_a = 0x7f0c0024;
	
	public static int layout_b = 0x7f0c0025;
	
	public static int layout_c = 0x7f0c0028;
	
	public static int layout_d = 0x7f0c0029;
	
	public static int layout_e = 0x7f0c002b;
	
	public static int layout_f = 0x7f0c002c;
	
	public static int layout_g = 0x7f0c002d;
	
	public static int layout_h = 0x7f0c002e;
	
	public static int layout_i = 0x7f0c002f;
	
	public static int layout_j = 0x7f0c0030;
	
	public static int layout_k = 0x7f0c0031;
	
	public static int layout_l = 0x7f0c0032;
	
	/**
	 * A jump separates the first block: layout_l is 0x7f0c0032 and layout_m is 0x7f0c0076, while e
	 * through l are consecutive.
	 */
	public static int layout_m = 0x7f0c0076;
	
	public static int layout_n = 0x7f0c0077;
	
	public static int layout_o = 0x7f0c0078;
	
	public static int layout_p = 0x7f0c007a;
	
	public static int layout_q = 0x7f0c007b;
	
	public static int layout_r = 0x7f0c007c;
	
	public static int layout_s = 0x7f0c007d;
	
	public static int layout_t = 0x7f0c0085;
	
	public static int layout_u = 0x7f0c0086;
	
	public static int layout_v = 0x7f0c0088;
	
	public static int layout_w = 0x7f0c008a;
	
	public static int layout_x = 0x7f0c008d;
	
	public static int layout_y = 0x7f0c008e;
	
	public static int layout_z = 0x7f0c0091;
	
	
	//A~Z
	
	public static int layout_A = 0x7f0c0093;
	
	public static int layout_B = 0x7f0c0094;
	
	public static int layout_C = 0x7f0c009a;
	
	public static int layout_D = 0x7f0c009b;
	
}
