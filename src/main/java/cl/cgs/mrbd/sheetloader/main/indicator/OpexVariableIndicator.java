/*
 * Import indicator that copies the sheet's variable Opex onto the equipment's user variable Opex,
 * labelled through Utilities.getString.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

public class OpexVariableIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return Utilities.getString("Opex_Variable");
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserOpexVariable(is.getOpexVariable());
    }

}
