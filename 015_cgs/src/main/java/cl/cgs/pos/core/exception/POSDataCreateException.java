/*
 * Checked exception that holds a list of bad node names and builds a multi-line report from them:
 * getMessage joins translated text from Utilities.getString with the indented list made by
 * getBadNodesString.
 */
package cl.cgs.pos.core.exception;

import cl.cgs.rmes.resources.Utilities;

import java.util.List;

public class POSDataCreateException extends Exception {

    private final List<String> badNodes;

    public POSDataCreateException(List<String> badNodes) {
        // The list is stored as given, not copied; a null list makes getBadNodesString throw
        // NullPointerException when it loops.
        this.badNodes = badNodes;
    }

    public String getBadNodesString() {
        String badNodesString = "";
        for (String bad : badNodes) {
            // Each entry becomes two spaces, the name, a space and a newline, so ["A","B"] gives "
            // A \n  B \n"; an empty list yields "".
            badNodesString += "  " + bad + " \n";
        }
        return badNodesString;
    }

    @Override
    public String getMessage() {

        String message = Utilities.getString("Algunos_equipos_generaron_problemas_en_el_ajuste") + ". \n" +
                Utilities.getString("Se_les_asigno_una_distribucion_por_defecto") + ". \n";

        message += Utilities.getString("Equipos_problematicos") + "\n";
        message += getBadNodesString();

        return message;
    }
}
