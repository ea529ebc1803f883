package cl.cgs.engine.transportadores;

import java.io.Serializable;

/**
 * Adjustment of the report periods the server generates: for a kind of period (tipo, e.g.
 * "Consolidado") and a metric ("Anual", "Mensual", "Semanal"), the number of periods.
 */
public class EngineAjustePeriodos implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * tipo and metrica are fixed at construction and identify the adjustment.
     */
    private final String tipo;
    private final String metrica;
    /**
     * This is the only field that changes after construction. It is 0 until setAjuste is called.
     */
    private int ajuste;

    public EngineAjustePeriodos(String tipo, String metrica) {
        this.tipo = tipo;
        this.metrica = metrica;
    }

    public String getTipo() {
        return tipo;
    }

    public String getMetrica() {
        return metrica;
    }

    public int getAjuste() {
        return ajuste;
    }

    public void setAjuste(int ajuste) {
        this.ajuste = ajuste;
    }
}
