package cl.cgs.rmes.historicCore;

/**
 * Indica el tipo de modelo a utilizar en sk parmaetrica
 */
public enum StockpileVersion {
    /**
     * Modelo original
     */
    V1("Version_1"),
    /**
     * Modelo con umbral y soporte
     */
    V2("Version_2");
    private String name;

    /**
     * The stored name, such as "Version_1", is separate from the constant name returned by name().
     */
    private StockpileVersion(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


}
