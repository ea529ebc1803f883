/*
 * Import indicator that copies the sheet's MTTI onto the equipment's user MTTI, named with a fixed
 * label.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;

public class MttiIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return "MTTI";
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserMtti(is.getMtti());
    }

}
