/*
 * Exposes 78 int IDs as static fields in three name runs: a to z, A to Z, then a0 to z0. All share
 * the upper half 0x7f07, and the values rise strictly in declaration order, from 0x7f070062 at
 * dimen_a to 0x7f070185 at dimen_z0.
 */
package app.res;

/**
 * Has only static members. The non-final fields are read at run time rather than inlined, can be
 * reassigned by any code, and cannot be switch case labels.
 */
public abstract class DimenIds
{
	
	//a~z
	public static int dimen_a = 0x7f070062;
	
	public static int dimen_b = 0x7f070063;
	
	public static int dimen_c = 0x7f070064;
	
	public static int dimen_d = 0x7f070067;
	
	public static int dimen_e = 0x7f070069;
	
	public static int dimen_f = 0x7f07006a;
	
	public static int dimen_g = 0x7f07006c;
	
	public static int dimen_h = 0x7f07006d;
	
	public static int dimen_i = 0x7f070071;
	
	public static int dimen_j = 0x7f070075;
	
	public static int dimen_k = 0x7f070076;
	
	public static int dimen_l = 0x7f07007b;
	
	public static int dimen_m = 0x7f070080;
	
	public static int dimen_n = 0x7f070089;
	
	public static int dimen_o = 0x7f07008a;
	
	public static int dimen_p = 0x7f07008d;
	
	public static int dimen_q = 0x7f07008f;
	
	public static int dimen_r = 0x7f070090;
	
	public static int dimen_s = 0x7f0700a8;
	
	public static int dimen_t = 0x7f0700a9;
	
	public static int dimen_u = 0x7f0700aa;
	
	public static int dimen_v = 0x7f0700af;
	
	/**
	 * dimen_w through dimen_F form an unbroken run of ten values, 0x7f0700b6 to 0x7f0700bf, each
	 * one above the last, across the lowercase to uppercase boundary.
	 */
	public static int dimen_w = 0x7f0700b6;
	
	public static int dimen_x = 0x7f0700b7;
	
	public static int dimen_y = 0x7f0700b8;
	
	public static int dimen_z = 0x7f0700b9;
	
	//A~Z
	public static int dimen_A = 0x7f0700ba;
	
	public static int dimen_B = 0x7f0700bb;
	
	public static int dimen_C = 0x7f0700bc;
	
	public static int dimen_D = 0x7f0700bd;
	
	public static int dimen_E = 0x7f0700be;
	
	public static int dimen_F = 0x7f0700bf;
	
	public static int dimen_G = 0x7f0700c5;
	
	public static int dimen_H = 0x7f0700c6;
	
	public static int dimen_I = 0x7f0700cd;
	
	public static int dimen_J = 0x7f0700ce;
	
	public static int dimen_K = 0x7f0700cf;
	
	public static int dimen_L = 0x7f0700d0;
	
	public static int dimen_M = 0x7f0700d4;
	
	public static int dimen_N = 0x7f0700d5;
	
	public static int dimen_O = 0x7f0700d6;
	
	/**
	 * The largest gap in the class sits here: dimen_O is 0x7f0700d6 and dimen_P is 0x7f0700f6, a
	 * step of 0x20.
	 */
	public static int dimen_P = 0x7f0700f6;
	
	public static int dimen_Q = 0x7f0700f7;
	
	public static int dimen_R = 0x7f0700f9;
	
	public static int dimen_S = 0x7f0700fd;
	
	public static int dimen_T = 0x7f0700fe;
	
	public static int dimen_U = 0x7f0700ff;
	
	public static int dimen_V = 0x7f07010a;
	
	public static int dimen_W = 0x7f07010b;
	
	public static int dimen_X = 0x7f07010c;
	
	public static int dimen_Y = 0x7f07010d;
	
	public static int dimen_Z = 0x7f07010e;
	
	/**
	 * Names go on past dimen_Z with a letter plus 0; dimen_V through dimen_a0 are consecutive,
	 * 0x7f07010a to 0x7f07010f.
	 */
	public static int dimen_a0 = 0x7f07010f;
	
	public static int dimen_b0 = 0x7f070125;
	
	public static int dimen_c0 = 0x7f070126;
	
	public static int dimen_d0 = 0x7f070128;
	
	public static int dimen_e0 = 0x7f07013b;
	
	public static int dimen_f0 = 0x7f070147;
	
	public static int dimen_g0 = 0x7f070148;
	
	public static int dimen_h0 = 0x7f070149;
	
	public static int dimen_i0 = 0x7f070154;
	
	public static int dimen_j0 = 0x7f070156;
	
	public static int dimen_k0 = 0x7f07015b;
	
	public static int dimen_l0 = 0x7f070160;
	
	public static int dimen_m0 = 0x7f070166;
	
	public static int dimen_n0 = 0x7f070169;
	
	public static int dimen_o0 = 0x7f07016b;
	
	public static int dimen_p0 = 0x7f07016f;
	
	public static int dimen_q0 = 0x7f070171;
	
	public static int dimen_r0 = 0x7f070172;
	
	public static int dimen_s0 = 0x7f070173;
	
	public static int dimen_t0 = 0x7f070175;
	
	public static int dimen_u0 = 0x7f07017a;
	
	public static int dimen_v0 = 0x7f07017d;
	
	public static int dimen_w0 = 0x7f07017e;
	
	public static int dimen_x0 = 0x7f07017f;
	
	public static int dimen_y0 = 0x7f070180;
	
	/**
	 * dimen_z0 holds the highest value here, 0x7f070185, so an entry added after it keeps value
	 * order only if its value is larger.
	 */
	public static int dimen_z0 = 0x7f070185;
	
}
