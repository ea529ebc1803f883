package cl.cgs.rmes.resources;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.Window;

/**
 *
 * Genera mensajes de tipo informativos o datos de confirmación mediante
 * comunicados visuales.
 *
 */
public class ModalSuite {

    /**
     * Se usa para avisar al usuario sin bloquear el sistema. NO AVISA AL SISTEMA
     * QUE FUE ENTERADO.
     *
     * @param message Mensaje a mostrar.
     */
    public static void showAlert(String message) {
    	// The alert gets no parent window, so it is not tied to any frame.
    	ModalAlert alert = new ModalAlert(null, message);
    	alert.setLocale(Configuration.getInstance().getLocale());
    	alert.showMe();
    }

    /**
     * Se usa para avisar al usuario sin bloquear el sistema. NO AVISA AL SISTEMA
     * QUE FUE ENTERADO.
     *
     * @param message Mensaje a mostrar.
     */
    public static void showAlert(String message, String title) {
    	ModalAlert alert = new ModalAlert(null, message, title);
    	alert.setLocale(Configuration.getInstance().getLocale());
    	alert.showMe();
    }
    
    /**
     * Se usa para dar mensajes informativos. 
     * @param parent .
     * @param message . 
     */    
    public static void showInfo(Component parent, String message) {
    	// The parent argument is not used; the dialog always gets a null owner.
    	ModalAlert alert = new ModalAlert(null, message, Keys.Informacion);
    	alert.setLocale(Configuration.getInstance().getLocale());
    	alert.showMe();
    }

    /**
     * Se usa para dar mensajes de aviso.
     *
     * @param parent .
     * @param message .
     */
    public static void showWarn(Component parent, String message) {
    	ModalAlert alert = new ModalAlert(null, message, Keys.Aviso);
    	alert.setLocale(Configuration.getInstance().getLocale());
    	alert.showMe();
    }
    
    /**
     * Se usa para dar mensajes de aviso.
     *
     * @param parent .
     * @param message .
     */
    public static void showWarn(Component parent, String message, String title) {
    	// The parent argument is not used here either.
    	ModalAlert alert = new ModalAlert(null, message, title);
    	alert.setLocale(Configuration.getInstance().getLocale());
    	alert.showMe();
    }

    /**
     * Muestra ventana modal y entrega opciones (SI, NO, CANCELAR) al usuario.
     *
     * @param parent
     * @param message
     * @return `0=SI | 1=NO | 2=CANCELAR`
     */
    public static int showConfirmDialog(Window parent, String message) {
    	// Returns -1 if no button was pressed, as well as 0, 1 or 2.
    	ModalOption option = new ModalOption(parent, message);
    	option.setLocale(Configuration.getInstance().getLocale());
    	option.showMe();
        return option.getOption();
    }

    /**
     * Muestra ventana modal y entrega opciones (SI, NO, CANCELAR) al usuario.
     *
     * @param parent
     * @param message
     * @param title
     * @return `0=SI | 1=NO | 2=CANCELAR`
     */
    public static int showConfirmDialog(Window parent, String message, String title) {
    	// Same as above, with a title given by the caller in place of the default.
    	ModalOption option = new ModalOption(parent, message, title);
    	option.setLocale(Configuration.getInstance().getLocale());
    	option.showMe();
        return option.getOption();
    }

    /**
     * Muestra ventana modal y entrega opciones (SI, NO) al usuario.
     *
     * @param parent
     * @param message
     * @param title
     * @return `0=SI | 1=NO | `
     */
    public static int showYesNoDialog(Window parent, String message, String title) {
    	// The return value comes from ModalYesNo.getOption, whose values are set in that class.
    	ModalYesNo option = new ModalYesNo(parent, message, title);
    	option.setLocale(Configuration.getInstance().getLocale());
    	option.showMe();
        return option.getOption();
    }
}
