/*
 * Supplies 64 int IDs as static fields that callers read directly by name; there are no methods
 * and no state beyond the values. Every value shares the upper 16 bits 0x7f04, which differs from
 * the upper half used by each sibling ID class here, so a color ID never equals an ID from another
 * of these classes.
 */
package app.res;

/**
 * Has only static members, so it is used by name rather than instantiated. The fields are not
 * final, so javac does not inline them: callers read them at run time, any assignment is seen by
 * every reader, and none can be a switch case label.
 */
public abstract class ColorIds
{
	//a~z
	public static int color_a = 0x7f04002c;
	
	/**
	 * Values rise strictly in declaration order through the whole class, so declaration order
	 * equals value order, e.g. color_a 0x7f04002c is below color_b 0x7f040035.
	 */
	public static int color_b = 0x7f040035;
	
	public static int color_c = 0x7f04003c;
	
	public static int color_d = 0x7f04004f;
	
	public static int color_e = 0x7f040067;
	
	public static int color_f = 0x7f040068;
	
	public static int color_g = 0x7f040069;
	
	public static int color_h = 0x7f04006a;
	
	public static int color_i = 0x7f040097;
	
	public static int color_j = 0x7f0400a4;
	
	public static int color_k = 0x7f0400b3;
	
	public static int color_l = 0x7f0400b6;
	
	public static int color_m = 0x7f0400cf;
	
	public static int color_n = 0x7f0400d4; 
	
	public static int color_o = 0x7f0400d5;
	
	public static int color_p = 0x7f0400d8;
	
	public static int color_q = 0x7f0400dd;
	
	public static int color_r = 0x7f0400de; 
	
	public static int color_s = 0x7f0400e1;
	
	public static int color_t = 0x7f0400e4;
	
	/**
	 * Gaps between neighbours vary: color_t ends at low half 0x00e4 and color_u jumps to 0x0143,
	 * while e through h (0x0067 to 0x006a) are consecutive.
	 */
	public static int color_u = 0x7f040143;
	
	public static int color_v = 0x7f040145;
	
	public static int color_w = 0x7f040146; 
	
	public static int color_x = 0x7f040147;
	
	public static int color_y = 0x7f040163;
	
	public static int color_z = 0x7f040172;
	
		//A~Z
	public static int color_A = 0x7f0401d0;
	
	public static int color_B = 0x7f04023d;
	
	public static int color_C = 0x7f040250;
	
	public static int color_D = 0x7f040255;
	
	public static int color_E = 0x7f040256;
	
	public static int color_F = 0x7f040258;
	
	public static int color_G = 0x7f040262;
	
	public static int color_H = 0x7f040263;
	
	public static int color_I = 0x7f040265;
	
	public static int color_J = 0x7f040267;
	
	public static int color_K = 0x7f040268; 
	
	public static int color_L = 0x7f040269;
	
	public static int color_M = 0x7f04026a;
	
	public static int color_N = 0x7f040284;
	
	public static int color_O = 0x7f040287; 
	
	public static int color_P = 0x7f040288;
	
	public static int color_Q = 0x7f040289;
	
	public static int color_R = 0x7f04028d;
	
	public static int color_S = 0x7f04028e;
	
	public static int color_T = 0x7f040298;
	
	public static int color_U = 0x7f0402a5;
	
	public static int color_V = 0x7f0402a6;
	
	public static int color_W = 0x7f0402a8;
	
	public static int color_X = 0x7f0402e7;
	
	public static int color_Y = 0x7f040323;
	
	public static int color_Z = 0x7f04033a;
	
	/**
	 * Names continue past color_Z with a letter plus 0, a0 to l0, and the values keep rising:
	 * color_Z 0x7f04033a, then color_a0 0x7f04033b, on up to color_l0 0x7f0403d8.
	 */
	public static int color_a0 = 0x7f04033b;
	
	public static int color_b0 = 0x7f04033c;
	
	public static int color_c0 = 0x7f04033d;
	
	public static int color_d0 = 0x7f04033e;
	
	public static int color_e0 = 0x7f040351;
	
	public static int color_f0 = 0x7f04036a;
	
	public static int color_g0 = 0x7f04037e;
	
	public static int color_h0 = 0x7f040393;
	
	public static int color_i0 = 0x7f04039e;
	
	public static int color_j0 = 0x7f0403c2;
	
	public static int color_k0 = 0x7f0403c5;
	
	public static int color_l0 = 0x7f0403d8;
	
}
