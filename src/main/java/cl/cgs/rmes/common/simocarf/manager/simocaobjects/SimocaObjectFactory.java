/*
 * Builds one ISO object from the split fields of a CSV line and picks the concrete class from the
 * requested object kind. The field count must equal the kind's getFieldsCountFromFile(). Field 0
 * becomes the code, and field 1 is both the constructor argument and the name; failure modes also
 * parse field 2 as a TupleType.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

public class SimocaObjectFactory {

    public static ISO createSimocaObject(SimocaObjectTypesEnum type, String[] data) throws IllegalArgumentException {
        // A mismatch throws a RuntimeException that names the kind, the required count and the
        // count found.
        if (data.length != type.getFieldsCountFromFile()) {
            throwDataSizeException(type, data);
        }
        ISO isoReturn;
        switch (type) {
            case FailureMode:
                isoReturn = new FailureModeRf(data[1]);
                isoReturn.setCode(data[0]);
                isoReturn.setName(data[1]);
                // valueOf accepts only the exact enum constant name, case included. Any other
                // value throws IllegalArgumentException, which is rethrown unchanged.
                String string = data[2];
                try {
                    ((FailureModeRf) isoReturn).setTupleType(TupleType.valueOf(string));
                } catch (IllegalArgumentException ex) {
                    throw ex;
                }
                break;
            case Cause:
                isoReturn = new CauseRf(data[1]);
                isoReturn.setCode(data[0]);
                isoReturn.setName(data[1]);
                break;
            case Symptom:
                isoReturn = new SymptomRf(data[1]);
                isoReturn.setCode(data[0]);
                isoReturn.setName(data[1]);
                break;
            case Effect:
                isoReturn = new EffectRf(data[1]);
                isoReturn.setCode(data[0]);
                isoReturn.setName(data[1]);
                break;
            default:
                // A kind without a case here is rejected rather than mapped to some default
                // object.
                throw new RuntimeException(Keys.get("Tipo_de_simocaobject_desconocido!") + " " + type.name());
        }
        return isoReturn;
    }

    /**
     * The manager argument is ignored, so this overload gives the same result as the two-argument
     * one.
     */
    public static ISO createSimocaObject(SimocaObjectTypesEnum type, String[] data, SimocaManagerNew manager) throws IllegalArgumentException {
        return createSimocaObject(type, data);
    }

    private static void throwDataSizeException(SimocaObjectTypesEnum type, String[] data) {
        throw new RuntimeException(Keys.get("Cantidad_de_campos_no_corresponde_al_tipo_de_SimocaObject") + ": " + type.getName() + Keys.get("_Campos_requeridos: ") + type.getFieldsCountFromFile() + Keys.get("_Campos_encontrados: ") + data.length);
    }
}
