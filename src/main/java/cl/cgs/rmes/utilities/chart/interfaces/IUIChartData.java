package cl.cgs.rmes.utilities.chart.interfaces;

import cl.cgs.rmes.ide.chartThemes.chart.MesChart;

import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import org.jfree.chart.ChartMouseListener;

/**
 * Datos de un panel de graficos (UIChartPanel): varias tarjetas, cada una con su grafico y,
 * opcionalmente, sus tablas; y los datos del encabezado del reporte exportado.
 */
public interface IUIChartData {

    public String getTitle();

    public String getReportHeader();

    public String getReportTitle();

    public String getReportSubtitle();

    public Date getReportFrom();

    public Date getReportTo();

    /**
     * The ...At methods take a card index counted from 0.
     */
    public int getCardsCount();

    public String getCardsNameAt(int cardIdx);

    public MesChart getMesChartAt(int cardIdx);

    /**
     * Listener de clics del grafico de la tarjeta, o null.
     */
    public ChartMouseListener getChartMouseListenerAt(int cardIdx);

    /**
     * Tablas que acompanan al grafico de la tarjeta, o null / vacia si no tiene.
     */
    public List<JTable> getTableListAt(int cardIdx);

    /**
     * This is a card index in the same range the ...At methods accept.
     */
    public int getDefaultSelectedCard();

    public String getTableNameAt(int cardIdx, int tableIdx);
}
