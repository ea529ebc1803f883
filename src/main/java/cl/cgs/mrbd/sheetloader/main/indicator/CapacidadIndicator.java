/*
 * Import indicator that copies the sheet's productive capacity onto the equipment's user capacity
 * field, labelled through Utilities.getString.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

public class CapacidadIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return Utilities.getString("Capacidad_Productiva");
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserCapacidadProductiva(is.getCapacidadProductiva());
    }

}
