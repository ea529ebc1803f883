package cl.cgs.rmes.utilities.chart.ui.failuremode;

import cl.cgs.rmes.calculators.pareto.FmParetoData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Datos de un grafico de modos de falla: los modos con sus horas y cantidades, el periodo y el
 * subtitulo.
 */
public class FailureModeChartData {

    /**
     * Starts as an empty list rather than null; setList can replace it with any list, null
     * included.
     */
    private List<FmParetoData> list = new ArrayList<FmParetoData>();
    /**
     * from and to start as null and are never checked against each other here.
     */
    private Date from;
    private Date to;
    private String subtitle;

    public List<FmParetoData> getList() {
        return list;
    }

    public void setList(List<FmParetoData> list) {
        this.list = list;
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
