package cl.cgs.rmes.common.simocarf.manager.simocaobjects.db;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalogo tal como se envia a la base de datos: sus modos de falla van solo por codigo.
 */
public class CatalogDb extends ISO {

    private final List<String> failureModeCodes = new ArrayList<String>();

    public CatalogDb() {
        super();
    }

    /**
     * catalog must not be null. Its failure modes are read once, so later changes to the catalog
     * do not show here.
     */
    public CatalogDb(CatalogRf catalog) {
        super(catalog.getName(), catalog.getCode());
        setEquipType(catalog.getEqType());
        setEquipTypeCode(catalog.getEqTypeCode());
        setFantasy_code(catalog.getFantasy_code());
        // Only codes are kept, one per failure mode, in catalog order. Duplicates stay, and a null
        // code is stored as null.
        for (ISO fm : catalog.getListFailureModes()) {
            failureModeCodes.add(fm.getCode());
        }
    }

    @Override
    public String getDescriptorName() {
        return "CatalogDb";
    }
}
