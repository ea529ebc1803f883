package cl.cgs.lib.suitermes.util;

import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;

import java.awt.Component;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Funciones utiles generales provistas por la suite.
 */
public class SuiteUtils {
    
    /**
     * Muestra un mensaje de informacion.
     * 
     * @param parent ventana padre del mensaje, puede ser indefinido
     * @param message mensaje
     */
    public static void showInfo(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, Keys.Informacion, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Muestra un mensaje de warning.
     * 
     * @param parent ventana padre del mensaje, puede ser indefinido
     * @param message mensaje
     */
    public static void showWarn(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, Keys.Aviso, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Muestra un mensaje de error.
     * 
     * @param parent ventana padre del mensaje, puede ser indefinido
     * @param message mensaje
     */
    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, Keys.Error, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Muestra un mensaje de error a partir de una excepcion.
     * 
     * @param parent ventana padre del mensaje, puede ser indefinido
     * @param ex excepcion
     */    
    public static void showError(Component parent, Exception ex) {
        // Each level of the cause chain adds one numbered line, e.g. a wrapped cause gives "(1)
        // outer\n(2) inner\n".
        String message = "";
        Throwable cause = ex;
        int i = 1;
        // Runs at least once, so the message is never empty and the fallback below never fires; a
        // null message appears as "null".
        do {
            message += "(" + i++ + ") ";
            message += cause.getMessage();
            message += "\n";
            cause = cause.getCause();
        }
        while (cause != null);
        if (message.isEmpty()) {
            showError(parent, "Error: " + ex.getClass().getSimpleName());
        } else {
            showError(parent, message);
        }
    }

    /**
     * Muestra una pregunta de si/no.
     * @param parent padre
     * @param msg mensaje
     * @return as√≠ JOptionPane.NONE_OPTION, JOptionPane.CANCEL_OPTION,
     *         JOptionPane.OK_OPTION, JOptionPane.NO_OPTION,
     *         JOptionPane.YES_OPTION, JOptionPane.CLOSED_OPTION
     */
    public static int showYesNoQuestion(Component parent, String msg) {
        return JOptionPane.showConfirmDialog(parent,
                msg,
                "Pregunta",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Obtiene un nombre por defecto a partir de un patron y una lista preexistente.
     *
     * @param pattern patron
     * @param nameList lista
     * @return nombre por defecto
     */
    public static String getDefaultName(String pattern, List<String> nameList) {
        // Finds the highest numeric suffix among names starting with the pattern and returns the
        // next one: pattern "Item" with "Item2" and "Item7" gives "Item8".
        int n = pattern.length();
        int max = -1;
        for (String name : nameList) {
            // Names equal to the pattern have no suffix and are skipped; with no match, max stays
            // -1 and the result ends in "0".
            if (name.length() > n) {
                String prefix = name.substring(0, n);
                if (prefix.compareTo(pattern) == 0) {
                    String sufix = name.substring(n);
                    try {
                        // Accepts signed suffixes such as "-3"; a suffix too large for int throws
                        // and is ignored.
                        int value = Integer.parseInt(sufix);
                        max = (value > max) ? value : max;
                    } catch(Exception e) {
                        // sufijo no numerico, se ignora
                    }
                }
            }
        }
        return pattern + Integer.toString(max + 1);
    }
    
    /**
     * Obtiene el tamanio estandar para VENTANAS
     * @return dimension
     */
    public static Dimension getStandardFrameDimension() {
        return new Dimension(1280, 720);
    }    

    /**
     * Obtiene el tamanio estandar para VENTANAS
     * @param scaledWidth
     * @param scaledHeight
     * @return dimension
     */
    public static Dimension getStandardFrameScaledDimension(double scaledWidth, double scaledHeight) {
        // Scales a 1024 base by each factor, truncating toward zero: a factor of 1.25 gives 1280.
        final double w = 1024 * scaledWidth * 100;
        final int wInt = (int) w / 100;
        final double h = 1024 * scaledHeight * 100;
        final int hInt = (int) h / 100;
        return new Dimension(wInt, hInt);
    }

    /**
     * Only profile 5 passes; a missing login or any other profile shows a warning and returns
     * false.
     */
    public static boolean hasAdminPermission() {
        final LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return false;
        }
        if (loginRmes.getUserPerfil() != RMDCredentialManager.PERFIL_ADMINISTRADOR) {
            ModalSuite.showWarn(null, Keys.get("Para_ingresar_a_esta_configuracion_Debe_tener_permisos_de_Administrador"));
            return false;
        }
        return true;
    }

    public static boolean hasProfilePermission() {
        // Any of profiles 1 to 5 passes; other values are refused with a warning.
        return hasProfilePermission(new int[]{1, 2, 3, 4, 5});
    }

    /**
     * An empty array always refuses, showing the warning.
     */
    public static boolean hasProfilePermission(final int[] profiles) {
        final LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return false;
        }

        for (final int id : profiles) {
            if (loginRmes.getUserPerfil() == id) {
                return true;
            }
        }
        ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
        return false;
    }
    
    public static Dimension getDefaultFrameSize() {
        return new Dimension(1280, 720);
    }
}
