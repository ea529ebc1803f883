/*
 * Holds integer code points and the one-character strings built from them, plus a guard that
 * throws when a condition holds.
 */
package cl.cgs.math.tools;

public class MiscUtilities {

	public static final int UTF8_ALPHA  =    945;
	public static final int UTF8_BETA   =    946;
	public static final int UTF8_GAMMA  =    947;
	public static final int UTF8_LAMBDA =    955;
	public static final int UTF8_MU     =    956;
	public static final int UTF8_SIGMA  =    963;
	
	/**
	 * Each string is built once at class load from the matching code point above, so changing a
	 * number also changes its string.
	 */
	public static final String ALPHA  = new String(Character.toChars(UTF8_ALPHA));
	public static final String BETA   = new String(Character.toChars(UTF8_BETA));
	public static final String GAMMA  = new String(Character.toChars(UTF8_GAMMA));
	public static final String LAMBDA = new String(Character.toChars(UTF8_LAMBDA));
	public static final String MU     = new String(Character.toChars(UTF8_MU));
	public static final String SIGMA  = new String(Character.toChars(UTF8_SIGMA));
	
	
	/**
	 * Throws an unchecked RuntimeException carrying msg when condition is true, and otherwise
	 * returns without effect.
	 */
	public static void throwRtExceptionIf(boolean condition, String msg){
		if (condition){
			throw new RuntimeException(msg);
		}
	}
	
}
