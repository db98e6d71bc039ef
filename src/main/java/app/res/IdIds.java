/*
 * Holds eight int IDs, id_a to id_h, with upper half 0x7f08 and values rising with the letter,
 * apart from ViewIds' 0x7f09.
 */
package app.res;

public abstract class IdIds 
{
	//a~z
	public static int id_a = 0x7f080087;
	
	public static int id_b = 0x7f0800cc;
	
	public static int id_c = 0x7f0800ce;
	
	public static int id_d = 0x7f0800d6;

	public static int id_e = 0x7f0800d7;
	
	public static int id_f = 0x7f0800d9;
	
	public static int id_g = 0x7f0800db;
	
	public static int id_h = 0x7f0800df;
}
