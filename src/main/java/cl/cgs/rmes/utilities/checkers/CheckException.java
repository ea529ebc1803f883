/*
 * Checked exception the checkers throw when an actual value differs from its expected value.
 */
package cl.cgs.rmes.utilities.checkers;

public class CheckException extends Exception{

    public CheckException(){
        super();
    }
    
    public CheckException(String string){
        super(string);
    }
    
    public CheckException(String string, Throwable thrwbl){
        super(string, thrwbl);
    }
}
