/*
 * Chooser filter for XML files, accepting folders and names ending in ".xml" in any case.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class XmlFileFilter extends MesFileFilter {

    public XmlFileFilter() {
        super.extension = "xml";
        super.description = Utilities.getString("Archivo_XML");
    }
}
