/*
 * Import indicator that copies the sheet's escalation index onto the equipment's user escalation
 * index, labelled through Utilities.getString.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.resources.Utilities;

public class IndiceEscalamientoIndicator implements IImportIndicator {

    @Override
    public String getName() {
        return Utilities.getString("Indice_de_Escalamiento");
    }

    @Override
    public void update(Equipment eq, ImportedSheet is) {
        eq.setUserIndiceEscalamiento(is.getIndiceEscalamiento());
    }

}
