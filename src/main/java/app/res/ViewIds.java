/*
 * Holds 65 int IDs as static fields in three name runs, a to z, A to Z and a0 to m0, all with
 * upper half 0x7f09. Values rise strictly in declaration order, from view_a 0x7f0900a4 to view_m0
 * 0x7f090338.
 */
package app.res;

/**
 * Has only static members. The non-final fields are read at run time, can be reassigned by any
 * code, and cannot be switch case labels. Their upper half 0x7f09 is one above IdIds' 0x7f08, so
 * the two sets never share a value.
 */
public abstract class ViewIds 
{
	//a~z
	public static int view_a = 0x7f0900a4;
	
	public static int view_b = 0x7f0900be;
	
	public static int view_c = 0x7f0900cd;
	
	public static int view_d = 0x7f0900d5;
	
	public static int view_e = 0x7f0900e9;
	
	public static int view_f = 0x7f0900eb;
	
	public static int view_g = 0x7f0900ec;
	
	public static int view_h = 0x7f090158;
	
	/**
	 * view_i through view_u are thirteen consecutive values, 0x7f0901d2 to 0x7f0901de, after a
	 * jump from view_h at 0x7f090158.
	 */
	public static int view_i = 0x7f0901d2;
	
	public static int view_j = 0x7f0901d3;
	
	public static int view_k = 0x7f0901d4;
	
	public static int view_l = 0x7f0901d5;
	
	public static int view_m = 0x7f0901d6;
	
	public static int view_n = 0x7f0901d7;
	
	public static int view_o = 0x7f0901d8;
	
	public static int view_p = 0x7f0901d9;
	
	public static int view_q = 0x7f0901da;
	
	public static int view_r = 0x7f0901db;
	
	public static int view_s = 0x7f0901dc;
	
	public static int view_t = 0x7f0901dd;
	
	public static int view_u = 0x7f0901de;
	
	public static int view_v = 0x7f0901e1;
	
	public static int view_w = 0x7f0901e2;
	
	public static int view_x = 0x7f0901e3;
	
	public static int view_y = 0x7f0901e4;
	
	public static int view_z = 0x7f0901ee;
	
	//A~Z
	public static int view_A = 0x7f0901f0;

	public static int view_B = 0x7f0901f1;
	
	public static int view_C = 0x7f0901f2;
	
	public static int view_D = 0x7f0901f3;
	
	public static int view_E = 0x7f0901f5;
	
	public static int view_F = 0x7f0901f6;
	
	public static int view_G = 0x7f0901f7;
	
	public static int view_H = 0x7f0901f8;
	
	public static int view_I = 0x7f0901f9;
	
	public static int view_J = 0x7f0901fa;
	
	public static int view_K = 0x7f0901fd;
	
	public static int view_L = 0x7f0901fe;
	
	public static int view_M = 0x7f0901ff;
	
	public static int view_N = 0x7f090200;
	
	public static int view_O = 0x7f090201;
	
	public static int view_P = 0x7f090204;
	
	public static int view_Q = 0x7f090206;
	
	public static int view_R = 0x7f090207;
	
	public static int view_S = 0x7f090208;
	
	public static int view_T = 0x7f090209;
	
	public static int view_U = 0x7f09020a;
	
	public static int view_V = 0x7f09020b;
	
	public static int view_W = 0x7f09020e;
	
	public static int view_X = 0x7f09020f;
	
	public static int view_Y = 0x7f090210;
	
	public static int view_Z = 0x7f090211;
	
	
	/**
	 * Names continue past view_Z with a letter plus 0, and the value jumps from 0x7f090211 at
	 * view_Z to 0x7f090255.
	 */
	public static int view_a0 = 0x7f090255;
	
	public static int view_b0 = 0x7f09026e;
	
	
	public static int view_c0 = 0x7f090279;
	
	public static int view_d0 = 0x7f09027a;
	
	
	
	/**
	 * view_e0 through view_k0 run almost unbroken: 0x7f0902b5, then 0x7f0902b7 to 0x7f0902bc.
	 */
	public static int view_e0 = 0x7f0902b5;
	
	public static int view_f0 = 0x7f0902b7;
	
	public static int view_g0 = 0x7f0902b8;
	
	public static int view_h0 = 0x7f0902b9;
	
	public static int view_i0 = 0x7f0902ba;
	
	public static int view_j0 = 0x7f0902bb;
	
	public static int view_k0 = 0x7f0902bc;
	
	public static int view_l0 = 0x7f0902c9;
	
	/**
	 * view_m0 holds the highest value in the class.
	 */
	public static int view_m0 = 0x7f090338;
	
	
}
