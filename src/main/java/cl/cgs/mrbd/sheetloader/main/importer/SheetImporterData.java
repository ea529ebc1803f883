/*
 * Holds the result of createData: imported rows mapped to the existing equipment each one updates,
 * plus the rows that need a new equipment. The getters return the stored collections themselves,
 * not copies.
 */
package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.rmes.common.Equipment;

import java.util.List;
import java.util.Map;

public class SheetImporterData {
    private Map<ImportedSheet, Equipment> toUpdateMap;
    private List<ImportedSheet> toCreateList;

    public SheetImporterData(Map<ImportedSheet, Equipment> toUpdateMap, List<ImportedSheet> toCreateList) {
        this.toUpdateMap = toUpdateMap;
        this.toCreateList = toCreateList;
    }

    public List<ImportedSheet> getToCreateList() {
        return toCreateList;
    }

    public Map<ImportedSheet, Equipment> getToUpdateMap() {
        return toUpdateMap;
    }
}
