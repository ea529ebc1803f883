/*
 * Holds one rejected input row: its line number, eleven raw field strings and one cause text per
 * field. The two-argument constructor copies dataLine positionally and clears every cause to an
 * empty string, after which setCausa records the cause for a given field index.
 */
package cl.cgs.opm.core.elements.systems.data.rules;

public class OPMTupleFailed {

    private int line;
    private String fecha, hora, duracion, tipo, costo, equipo, actividad,
            frecuencia, desfase_fecha, desfase_frecuencia, recursos;
    /**
     * The array is sized to the eleven fields read from dataLine.
     */
    private String[] causas = new String[11];

    /**
     * With only a line number, every field stays null and so does every cause slot.
     */
    public OPMTupleFailed(int line) {
        this.line = line;
    }

    /**
     * dataLine must hold at least 11 entries or an ArrayIndexOutOfBoundsException is thrown;
     * entries past index 10 are ignored.
     */
    public OPMTupleFailed(int line, String[] dataLine) {
        this.line = line;
        this.fecha = dataLine[0];
        this.hora = dataLine[1];
        this.duracion = dataLine[2];
        this.tipo = dataLine[3];
        this.costo = dataLine[4];
        this.equipo = dataLine[5];
        this.actividad = dataLine[6];
        this.frecuencia = dataLine[7];
        this.desfase_fecha = dataLine[8];
        this.desfase_frecuencia = dataLine[9];
        this.recursos = dataLine[10];
        for (int i = 0; i < causas.length; i++) {
            causas[i] = "";
        }
    }

    /**
     * An index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    public void setCausa(int index, String causa) {
        this.causas[index] = causa;
    }

    public int getLine() {
        return line;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public String getDuracion() {
        return duracion;
    }

    public String getTipo() {
        return tipo;
    }

    public String getCosto() {
        return costo;
    }

    public String getEquipo() {
        return equipo;
    }

    public String getActividad() {
        return actividad;
    }

    public String getFrecuencia() {
        return frecuencia;
    }

    public String getDesfase_fecha() {
        return desfase_fecha;
    }

    public String getDesfase_frecuencia() {
        return desfase_frecuencia;
    }

    public String getRecursos() {
        return recursos;
    }

    /**
     * Returns the internal array itself, so changes made by a caller show up in this object.
     */
    public String[] getCausas() {
        return causas;
    }
}
