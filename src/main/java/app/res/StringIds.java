/*
 * Holds 44 int IDs as static fields, all with upper half 0x7f10. Values rise strictly in
 * declaration order, from string_a 0x7f10001e to string_R 0x7f100066.
 */
package app.res;

/**
 * Has only static members. The fields are not final, so they are read at run time, can be
 * reassigned, and cannot be switch case labels.
 */
public abstract class StringIds 
{
	//a~z
	public static int string_a = 0x7f10001e;
	
	public static int string_b = 0x7f100023;
	
	public static int string_c = 0x7f100024;
	
	public static int string_d = 0x7f100025;
	
	public static int string_e = 0x7f100027;
	
	public static int string_f = 0x7f100028;
	
	public static int string_g = 0x7f100029;
	
	public static int string_h = 0x7f10002e;
	
	public static int string_i = 0x7f100031;
	
	public static int string_j = 0x7f100032;
	
	public static int string_k = 0x7f100033;
	
	public static int string_l = 0x7f100034;
	
	public static int string_m = 0x7f10003a;
	
	public static int string_n = 0x7f10003b;
	
	public static int string_o = 0x7f10003d;
	
	public static int string_p = 0x7f10003e;
	
	public static int string_q = 0x7f10003f;
	
	public static int string_r = 0x7f100042;
	
	public static int string_s = 0x7f100043;
	
	public static int string_t = 0x7f100044;
	
	public static int string_u = 0x7f100045;
	
	public static int string_v = 0x7f100046;
	
	public static int string_w = 0x7f100049;
	
	public static int string_x = 0x7f10004c;
	
	public static int string_y = 0x7f10004e;
	
	/**
	 * string_z through string_I form one unbroken run, 0x7f10004f to 0x7f100058, spanning the
	 * lowercase to uppercase boundary.
	 */
	public static int string_z = 0x7f10004f;
	
	//A~Z
	public static int string_A = 0x7f100050;
	
	public static int string_B = 0x7f100051;
	
	public static int string_C = 0x7f100052;
	
	public static int string_D = 0x7f100053;
	
	public static int string_E = 0x7f100054;
	
	public static int string_F = 0x7f100055;
	
	public static int string_G = 0x7f100056;
	
	public static int string_H = 0x7f100057;
	
	public static int string_I = 0x7f100058;
	
	public static int string_J = 0x7f10005a;
	
	/**
	 * After string_J at 0x7f10005a comes a gap of five, then string_K through string_R are
	 * consecutive, 0x7f10005f to 0x7f100066.
	 */
	public static int string_K = 0x7f10005f;
	
	public static int string_L = 0x7f100060;
	
	public static int string_M = 0x7f100061;
	
	public static int string_N = 0x7f100062;
	
	public static int string_O = 0x7f100063;
	
	public static int string_P = 0x7f100064;
	
	public static int string_Q = 0x7f100065;
	
	/**
	 * The uppercase run ends at string_R, which holds the highest value in the class.
	 */
	public static int string_R = 0x7f100066;
}
