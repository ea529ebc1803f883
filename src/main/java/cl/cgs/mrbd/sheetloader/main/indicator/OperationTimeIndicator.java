/*
 * Import indicator that copies the sheet's TO value onto the equipment's user operation time,
 * labelled through Utilities.getString.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

public class OperationTimeIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return Utilities.getString("Tiempo_de_Operacion");
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserOperationTime(is.getTO());
    }

}
