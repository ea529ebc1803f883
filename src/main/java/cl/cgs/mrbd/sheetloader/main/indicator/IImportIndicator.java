/*
 * Each implementation names one sheet value and copies it from an ImportedSheet onto an Equipment.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.rmes.common.Equipment;

public interface IImportIndicator {

    String getName();
    void update(Equipment eq, ImportedSheet is);
    
}
