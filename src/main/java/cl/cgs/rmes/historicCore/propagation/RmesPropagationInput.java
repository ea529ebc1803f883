package cl.cgs.rmes.historicCore.propagation;

/**
 * Parametros de una propagacion. El intervalo se propaga en tramos (chunks) de a lo mas
 * chunkHours horas; con 0 (por defecto) se propaga en un solo tramo.
 */
public class RmesPropagationInput {

    /**
     * Zero means one chunk covering the whole interval.
     */
    private double chunkHours = 0;

    public RmesPropagationInput() {
    }

    /**
     * The value is stored as given, with no range check.
     */
    public RmesPropagationInput(double chunkHours) {
        this.chunkHours = chunkHours;
    }

    public double getChunkHours() {
        return chunkHours;
    }

    public void setChunkHours(double chunkHours) {
        this.chunkHours = chunkHours;
    }
}
