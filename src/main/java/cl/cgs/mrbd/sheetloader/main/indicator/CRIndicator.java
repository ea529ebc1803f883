/*
 * Import indicator that copies the sheet's CIP value onto the equipment's user maintenance cost;
 * its label comes from Utilities.getString.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

public class CRIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return Utilities.getString("Costo_de_Intervencion_Promedio");
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserMaintencaneCost(is.getCIP());
    }

}
