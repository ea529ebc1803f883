/*
 * Import indicator that copies the sheet's MTBF onto the equipment's user MTBF, named with a fixed
 * label.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;

public class MtbfIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return "MTBF";
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserMtbf(is.getMtbf());
    }

}
