package cl.cgs.rmes.exported.exportFileChooser;

import java.awt.Component;

/**
 * Save dialog for XML project files.
 */
public class MesSaveProjectXmlFileChooser extends MesExporterSaveFileChooser {

    public MesSaveProjectXmlFileChooser(Component parent) {
        // XmlFileFilter here also selects XMLExporter in ExporterFactory.
        super(parent, new XmlFileFilter());
    }
}
