/*
 * Exception that carries the names of nodes which gave problems during an adjustment. getMessage
 * builds a localized text of two sentences and a heading, then appends getBadNodesString.
 */
package cl.cgs.pos.core.exception;

import cl.cgs.rmes.resources.Utilities;

import java.util.List;

public class POSDataCreateException extends Exception
{
    private List<String> badNodes;

    public POSDataCreateException(List<String> badNodes)
    {
        this.badNodes = badNodes;
    }

    public String getBadNodesString()
    {
        // Each node gives one indented line, so ["A","B"] yields "  A \n  B \n". An empty list
        // yields an empty string, and the message then ends right after the heading.
        String badNodesString = "";
        for(String bad: badNodes)
        {
            badNodesString += "  " + bad + " \n";
        }
        return badNodesString;
    }


    @Override
    public String getMessage()
    {
        String message = Utilities.getString("Algunos_equipos_generaron_problemas_en_el_ajuste") + ". \n" +
                         Utilities.getString("Se_les_asigno_una_distribucion_por_defecto") + ". \n";
        message += Utilities.getString("Equipos_problematicos") + "\n";
        message += getBadNodesString();
        return message;
    }



}
