package cl.cgs.pos.core.exception;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.utilities.POSKey;

/**
 * Clase encargada de encapsular una excepción sobre POS
 *
 * @see Exception
 * @see IPOSSimulable
 */
public class POSSimulationException extends Exception
{

    private IPOSSimulable node;
    private String message;

    /**
     * Constructor
     *
     * @param message
     * @param node
     */
    public POSSimulationException(String message, IPOSSimulable node)
    {
        super(message);
        this.node = node;
        this.message = message;
    }

    /**
     * Wraps another exception as the cause; no node is recorded, so this instance has a null node.
     */
    public POSSimulationException(Exception ex)
    {
        super(ex);
        // Only the cause's simple class name is shown, followed by the simulation error text, and
        // the cause's own message is not included.
        message = ex.getClass().getSimpleName() + ": " + POSKey.Error_de_simulacion;
    }

    @Override
    public String getMessage()
    {
        return message;
    }
}
