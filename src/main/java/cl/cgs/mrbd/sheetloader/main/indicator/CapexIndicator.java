/*
 * Import indicator that copies the sheet's Capex value onto the equipment's user Capex, labelled
 * through Utilities.getString.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

public class CapexIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return Utilities.getString("Capex");
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserCapex(is.getCapex());
    }

}
