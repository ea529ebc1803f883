package cl.cgs.rmes.plugins.service.interfaces;

/**
 * Ventana del sistema que puede ser desplegada.
 */
public interface RmesFrame {

    /**
     * Muestra la ventana.
     */
    public void showMe();
    
}
