package cl.cgs.rmes.utilities.chart.ui;

/**
 * Estado compartido por los paneles de graficos de un dialogo: la tarjeta elegida.
 */
public class UIChartSplitterData {

    /**
     * Starts at 0, so the first card counts as selected until setSelectedCard runs.
     */
    private int selectedCard = 0;

    public int getSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(int selectedCard) {
        this.selectedCard = selectedCard;
    }
}
