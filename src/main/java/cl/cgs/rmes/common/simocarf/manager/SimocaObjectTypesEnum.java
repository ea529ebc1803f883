package cl.cgs.rmes.common.simocarf.manager;

/**
 * Tipos de objeto simoca; cada uno indica cuantos campos trae su linea en el CSV (codigo;nombre, y
 * el tipo de tupla en los modos de falla).
 */
public enum SimocaObjectTypesEnum {

    /**
     * Three fields: code, name and the exact TupleType constant name.
     */
    FailureMode("Failure Mode", 3),
    Cause("Cause", 2),
    Symptom("Symptom", 2),
    Effect("Effect", 2),
    Catalog("Catalog", 2);

    private final String name;
    /**
     * Exact field count a CSV line must have; the factory rejects any other count.
     */
    private final int fieldsCountFromFile;

    private SimocaObjectTypesEnum(String name, int fieldsCountFromFile) {
        this.name = name;
        this.fieldsCountFromFile = fieldsCountFromFile;
    }

    public String getName() {
        return name;
    }

    public int getFieldsCountFromFile() {
        return fieldsCountFromFile;
    }
}
