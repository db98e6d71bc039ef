/*
 * Holds 40 int IDs as static fields with upper half 0x7f11, in two runs named a to z and A to N.
 */
package app.res;

/**
 * The fields are not final, so they are read at run time, can be reassigned, and cannot be used as
 * switch case labels.
 */
public abstract class StyleIds 
{
//a~z
	public static int style_a = 0x7f1100e7;
	
	public static int style_b = 0x7f1100ed;
	
	public static int style_c = 0x7f110144;
	
	public static int style_d = 0x7f110175;
	
	public static int style_e = 0x7f11017f;
	
	public static int style_f = 0x7f110180;
	
	public static int style_g = 0x7f1101ad;
	
	public static int style_h = 0x7f11021d;
	
	public static int style_i = 0x7f11025e;
	
	public static int style_j = 0x7f11025f;
	
	public static int style_k = 0x7f110260;
	
	public static int style_l = 0x7f110261;
	
	public static int style_m = 0x7f110262;
	
	public static int style_n = 0x7f110263;
	
	public static int style_o = 0x7f110264;
	
	public static int style_p = 0x7f110266;
	
	public static int style_q = 0x7f110267;
	
	public static int style_r = 0x7f110268;
	
	public static int style_s = 0x7f110274;
	
	public static int style_t = 0x7f110275;
	
	public static int style_u = 0x7f11027d;
	
	public static int style_v = 0x7f110289;
	
	public static int style_w = 0x7f11028f;
	
	/**
	 * Value order does not follow name order here: style_x (0x7f11028b) is below style_w
	 * (0x7f11028f), so code must not assume values rise with the letter.
	 */
	public static int style_x = 0x7f11028b;
	
	public static int style_y = 0x7f110290;
	
	public static int style_z = 0x7f110295;
	
	//A~Z
	
	public static int style_A = 0x7f110296;
	
	public static int style_B = 0x7f110297;
	
	public static int style_C = 0x7f110299;
	
	public static int style_D = 0x7f11029c;
	
	public static int style_E = 0x7f11029d;
	
	public static int style_F = 0x7f11029e;
	
	public static int style_G = 0x7f1102b4;
	
	public static int style_H = 0x7f1102be;
	
	public static int style_I = 0x7f1102bf;
	
	public static int style_J = 0x7f1102c0;
	
	public static int style_K = 0x7f1102d4;
	
	public static int style_L = 0x7f1102d6;
	
	public static int style_M = 0x7f1102db;
	
	/**
	 * The uppercase run stops at style_N, the highest value here, 0x7f1102df.
	 */
	public static int style_N = 0x7f1102df;
}
