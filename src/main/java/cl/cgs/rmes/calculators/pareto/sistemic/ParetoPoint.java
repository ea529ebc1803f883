/*
 * A plain holder for one exported Pareto point with no logic of its own. Each field stays null or
 * 0 until its setter is called.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

/**
 * Punto de un grafico de Pareto para exportar: codigo, nombre, valor, porcentaje y porcentaje
 * acumulado.
 */
public class ParetoPoint {

    private String code;
    private String name;
    private double value;
    /**
     * per and perAcum are stored as given, and nothing here checks them against value or against
     * each other.
     */
    private double per;
    private double perAcum;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public double getPerAcum() {
        return perAcum;
    }

    public void setPerAcum(double perAcum) {
        this.perAcum = perAcum;
    }
}
