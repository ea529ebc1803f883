package cl.cgs.pos.core.exception;

/**
 * Clase encargada de encapsular una excepcion sobre POS
 *
 * @see Exception
 */
public class POSException extends Exception
{

    private String i18nMsg;

    /**
     * The same key is kept both as the exception message and as the value returned by
     * getI18NMessage.
     */
    public POSException(String i18nMsg)
    {
        super(i18nMsg);
        this.i18nMsg = i18nMsg;
    }

    @Override
    public String getMessage()
    {
        return i18nMsg;
    }   
    
    public String getI18NMessage()
    {
        return i18nMsg;
    }
}
