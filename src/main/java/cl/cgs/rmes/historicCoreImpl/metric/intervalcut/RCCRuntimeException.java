/*
 * Unchecked exception that the interval cutter throws for invalid intervals, unsupported metrics
 * or shift types, and non-positive jumps.
 */
package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

/**
 * Excepcion para errores en RCC.
 * 
 */
public class RCCRuntimeException extends RuntimeException{
	
	public RCCRuntimeException(){
	}
	
	public RCCRuntimeException(String string){
		super(string);
	}
	
	public RCCRuntimeException(String string,Throwable thrwbl){
		super(string, thrwbl);
	}
	
}
