/*
 * Import indicator that copies the sheet's fixed Opex onto the equipment's user fixed Opex,
 * labelled through Utilities.getString.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

public class OpexFixedIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return Utilities.getString("Opex_Fijo");
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserOpexFixed(is.getOpexFixed());
    }

}
