/*
 * Builds import indicators from the numeric indices in ImportIndicatorConstants, either one at a
 * time or as the ordered list of all ten.
 */
package cl.cgs.mrbd.sheetloader.main.indicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The class implements the constants interface so that the case labels can use the index names
 * without a qualifier.
 */
public class ImportIndicatorFactory implements ImportIndicatorConstants {

    public static IImportIndicator create(int id) {
        switch (id) {
            case MTBF_INDEX:
                return new MtbfIndicator();
            case MTTR_INDEX:
                return new MttrIndicator();
            case MTTI_INDEX:
                return new MttiIndicator();
            case TO_INDEX:
                return new OperationTimeIndicator();
            case CR_INDEX:
                return new CRIndicator();
            case CAPEX_INDEX:
                return new CapexIndicator();
            case OPEX_FIXED_INDEX:
                return new OpexFixedIndicator();
            case OPEX_VARIABLE_INDEX:
                return new OpexVariableIndicator();
            case INDICE_ESCALAMIENTO_INDEX:
                return new IndiceEscalamientoIndicator();
            case CAPACIDAD_INDEX:
                return new CapacidadIndicator();
            default:
                // An id outside 0 to 9 throws an unchecked RuntimeException instead of returning
                // null.
                throw new RuntimeException("Indice desconocido: " + id);
        }
    }

    public static List<IImportIndicator> createAll() {
        List<IImportIndicator> indicators = new ArrayList<IImportIndicator>();
        // The bound 10 is hard-coded, and list position equals index, so element 4 is a
        // CRIndicator; each call builds new instances.
        for (int i = 0; i < 10; i++) {
            indicators.add(create(i));
        }
        return indicators;
    }
    
    
}
