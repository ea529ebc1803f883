/*
 * Unchecked exception carrying only a message, raised through PropertyUtils.throwPRE.
 */
package cl.cgs.typesconfigurator.utilities;

public class PropertyRuntimeException extends RuntimeException {
	public PropertyRuntimeException(String msg){
		super(msg);
	}
}
