/*
 * Unchecked exception that passes each constructor's arguments unchanged to RuntimeException,
 * adding no text of its own.
 */
package cl.cgs.engine.exceptions;

public class ServicesRuntimeExeption extends RuntimeException{

		public ServicesRuntimeExeption(){

		}

		public ServicesRuntimeExeption(String msg){
				super(msg);
		}

		public ServicesRuntimeExeption(String msg, Throwable t){
				super(msg, t);
		}

		public ServicesRuntimeExeption(Throwable t){
				super(t);
		}

		/**
		 * The two flags map, in order, to RuntimeException's enableSuppression and
		 * writableStackTrace parameters.
		 */
		public ServicesRuntimeExeption(String msg, Throwable t, boolean a, boolean b){
				super(msg, t, a, b);
		}
}
