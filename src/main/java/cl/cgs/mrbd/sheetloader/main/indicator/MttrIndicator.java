/*
 * Import indicator that copies the sheet's MTTR onto the equipment's user MTTR, named with a fixed
 * label.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;

public class MttrIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return "MTTR";
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserMttr(is.getMttr());
    }

}
