/*
 * Writes the equipment list as XML by filling a JAXB-style object tree and handing it to
 * XmlConnectorSheetLoader for marshalling. The constructor builds a Sheetloader holding one
 * Propiedades and keeps that object's property list. export appends one Propiedad per equipment to
 * that list, then marshals the whole tree to the file.
 */
package cl.cgs.mrbd.sheetloader.main.exporter;

import cl.cgs.mrbd.sheetloader.main.importer.XmlConnectorSheetLoader;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.schemas.sheetloader.jxb.ObjectFactory;
import cl.cgs.rmes.resources.schemas.sheetloader.jxb.Propiedad;
import cl.cgs.rmes.resources.schemas.sheetloader.jxb.Propiedades;
import cl.cgs.rmes.resources.schemas.sheetloader.jxb.Sheetloader;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.io.File;
import java.util.List;

public class XMLExporter {

    private File file;
    private List<Equipment> exportEqList;
    private Sheetloader sheetloader;
    private Propiedades propiedades;
    private ObjectFactory objectFactory = new ObjectFactory();
    private List<Propiedad> listPropiedades;

    public XMLExporter(File file, List<Equipment> exportEqList) {
        this.file = file;
        this.exportEqList = exportEqList;
        sheetloader = objectFactory.createSheetloader();
        propiedades = objectFactory.createPropiedades();
        // The list returned by getPropiedad is kept and added to directly, so entries appear
        // inside propiedades. They also stay across calls, so a second export call writes earlier
        // entries again.
        listPropiedades = propiedades.getPropiedad();
        sheetloader.setPropiedades(propiedades);
    }

    public void export() {

        for (Equipment eq : exportEqList) {
            Propiedad property = new Propiedad();

            // Each numeric user value goes through RmesNumberFormat.format with 2, the same
            // formatting the CSV exporter uses; maintenance cost fills the cip field.
            property.setCapacidadProductiva(RmesNumberFormat.format(2, eq.getUserCapacidadProductiva()));
            property.setIndiceEscalamiento(RmesNumberFormat.format(2, eq.getUserIndiceEscalamiento()));
            property.setOpexVariable(RmesNumberFormat.format(2, eq.getUserOpexVariable()));
            property.setOpexFijo(RmesNumberFormat.format(2, eq.getUserOpexFixed()));
            property.setCapex(RmesNumberFormat.format(2, eq.getUserCapex()));
            property.setCip(RmesNumberFormat.format(2, eq.getUserMaintenanceCost()));
            property.setTo(RmesNumberFormat.format(2, eq.getUserOperationTime()));
            property.setMtti(RmesNumberFormat.format(2, eq.getUserMtti()));
            property.setMttr(RmesNumberFormat.format(2, eq.getUserMttr()));
            property.setMtbf(RmesNumberFormat.format(2, eq.getUserMtbf()));
            property.setNickname(eq.getNickname());
            property.setNombre(eq.getName());

            listPropiedades.add(property);
        }
        XmlConnectorSheetLoader conn = new XmlConnectorSheetLoader(file, getClass().getClassLoader());
        conn.marshall(sheetloader);
    }
}
