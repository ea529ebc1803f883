/*
 * Guard helper that throws PropertyRuntimeException with the message when the condition holds.
 */
package cl.cgs.typesconfigurator.utilities;

public final class PropertyUtils {

	public static void throwPRE(boolean condition, String msg){
		if(condition){
			throw new PropertyRuntimeException(msg);
		}
	}
}
