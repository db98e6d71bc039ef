/*
 * Holds two int IDs sharing the upper half 0x7f0a, with no logic.
 */
package app.res;

public abstract class AnimIds 
{
	public static int anim_a = 0x7f0a0003;
	
	public static int anim_b = 0x7f0a0016;
	
}
